/*
 * Maps the per-100 display flag to a factor: 0.1 if true, else 1.0.
 */
package app.galberen



class DisplayFactorMapper : (Boolean) -> Double {

    override operator fun invoke(isDispPer100: Boolean): Double = if (isDispPer100) 0.1 else 1.0

    private companion object
}
