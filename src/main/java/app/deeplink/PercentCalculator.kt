package app.deeplink

/**
 * Shares of a whole, in percent.
 */
object PercentCalculator {

    /**
     * What part is of total, in percent; a total of 0 gives 0.
     */
    fun percentOf(part: Int, total: Int): Double =
        if (total == 0) 0.0 else part * 100.0 / total
}
