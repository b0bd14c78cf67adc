package he

/**
 * Rounds to a whole number and keeps the Double type, so NaN and infinity pass through.
 */
object PercentRounding {

    fun round(value: Double): Double = kotlin.math.round(value)
}
