/*
 * Computes price figures from a unit price, quantity, measure type, per-100 flag and average
 * weight, and splits a formatted price into two display parts. All three calc methods start at
 * 0.0, which UNDEFINED leaves as is, and they treat a null price as 0.0. A true per-100 flag
 * multiplies by 10. Piece-counted goods (AMOUNT) are also multiplied by the average weight.
 */
package app.deeplink

import app.order.ui.Price
import app.product.state.MeasureType

class PriceUtils(private val stringHelper: StringFormatter) {

    /**
     * The formatted text must contain the delimiter, because index 1 is read. For example, "12,50"
     * gives the parts "12" and "50".
     */
    fun splitPrice(price: Double, delimiter: String = ","): Price {
        val fullPrice = stringHelper.priceFormatter.format(price).split(delimiter)
        return Price(fullPrice[0], fullPrice[1])
    }

    fun calcTotal(amount: Double, measureType: MeasureType, price: Double?, avgWeight: Double?, isDispPer100: Boolean?):Double {
        var result = 0.0
        when(measureType) {
            MeasureType.BOTH, MeasureType.WEIGHT ->
                if (isDispPer100 == true)
                    // Example: amount 2, price 5, per-100 true gives 2 × 5 × 10 = 100.0; with the
                    // flag false or null it gives 10.0.
                    result = (amount * (price ?: 0.0)) * 10
                else
                    result = (price ?: 0.0) * amount
            MeasureType.AMOUNT -> {
                result = if (isDispPer100 == true)
                    amount * (price ?: 0.0) * 10
                else
                    amount * (price ?: 0.0)
                // Piece-counted goods are multiplied by average weight; a null or 0.0 weight
                // counts as 1.0.
                result *= (if(avgWeight == 0.0 || avgWeight == null) 1.0 else avgWeight)
            }
            // The result stays 0.0.
            MeasureType.UNDEFINED -> Unit
        }
        return result
    }

    /**
     * For weight-based types the raw price is returned and the per-100 flag is ignored. For
     * AMOUNT, price 3 with the flag true and avgWeight 0.5 gives 3 × 10 × 0.5 = 15.0.
     */
    fun calcBasePrice(measureType: MeasureType, price: Double?, avgWeight: Double? = 0.0, isDispPer100: Boolean? = false): Double {
        var result = 0.0
        when(measureType) {
            MeasureType.BOTH, MeasureType.WEIGHT ->
                result = price?: 0.0
            MeasureType.AMOUNT -> {
                result = if (isDispPer100 == true)
                    (price ?: 0.0) * 10
                else
                    (price ?: 0.0)
                // The default avgWeight is 0.0, which, like null, is treated as 1.0 for AMOUNT
                // unless a weight is passed.
                result *= (if(avgWeight == 0.0 || avgWeight == null) 1.0 else avgWeight)
            }
            MeasureType.UNDEFINED -> Unit
        }
        return result
    }

    /**
     * Gives the same value as calcTotal for the same arguments in every measure type.
     */
    fun calcAmount(amount: Double, measureType: MeasureType, price: Double?, avgWeight: Double?, isDispPer100: Boolean?): Double{
        var result = 0.0
        when(measureType) {
            MeasureType.BOTH, MeasureType.WEIGHT ->
                result = if (isDispPer100 == true)
                    (amount * (price ?: 0.0)) * 10
                else
                    (price ?: 0.0) * amount
            MeasureType.AMOUNT -> {
                result = if (isDispPer100 == true)
                    amount * (price ?: 0.0) * 10
                else
                    amount * (price ?: 0.0)
                // As in calcTotal, an average weight of 0.0 is treated like null and becomes 1.0,
                // so the result is never zeroed by the weight.
                result *= (if(avgWeight == 0.0 || avgWeight == null) 1.0 else avgWeight)
            }
            MeasureType.UNDEFINED -> Unit
        }

        return result
    }

    companion object {
    }
}
