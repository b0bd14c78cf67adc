/*
 * Maps MeasureType values to localized label and title strings and back, reading each label lazily
 * from Android resources through the held Context. The cached labels are shared by
 * getMeasureLabel, parseMeasureType and measureTypeFromUnits, so parsing only matches the exact
 * localized text that formatting produces.
 */
package app.shop.utils

import android.content.Context
import app.di2.ResourceIds
import app.product.state.MeasureType

class MeasureFormatter(private val context: Context) {

    val weightLabel: String by lazy { context.getString(MeasureType.WEIGHT.valueRes) }
    val perHundredLabel: String by lazy { context.getString(ResourceIds.measure_per_100_value) }
    val amountLabel: String by lazy { context.getString(MeasureType.AMOUNT.valueRes) }
    private val bothLabel: String by lazy { context.getString(MeasureType.BOTH.valueRes) }
    private val undefinedLabel: String by lazy { context.getString(MeasureType.UNDEFINED.valueRes) }

    fun getMeasureLabel(measureType: MeasureType, isDispPer100: Boolean = false): String {
        return when (measureType) {
            // Only WEIGHT honours isDispPer100; AMOUNT and BOTH ignore it.
            MeasureType.WEIGHT -> if (isDispPer100) perHundredLabel else weightLabel
            MeasureType.AMOUNT -> amountLabel
            MeasureType.BOTH -> bothLabel
            else -> undefinedLabel
        }
    }

    fun getMeasureTitle(measureType: MeasureType, isDispPer100: Boolean): String {
        return when (measureType) {
            // Unlike getMeasureLabel, BOTH takes WEIGHT's title and its per-100 switch; titles are
            // read from resources on every call rather than cached.
            MeasureType.WEIGHT, MeasureType.BOTH -> {
                if (isDispPer100) {
                    context.getString(ResourceIds.measure_per_100)
                } else {
                    context.getString(ResourceIds.measure_weight)
                }
            }
            MeasureType.AMOUNT -> context.getString(ResourceIds.measure_amount)
            else -> context.getString(ResourceIds.undefined)
        }
    }

    /**
     * Exact comparison: null, the per-100 label or any other text yields UNDEFINED.
     */
    fun parseMeasureType(measure: String?): MeasureType = when {
        measure == weightLabel -> MeasureType.WEIGHT
        measure == amountLabel -> MeasureType.AMOUNT
        measure == bothLabel -> MeasureType.BOTH
        else -> MeasureType.UNDEFINED
    }

    fun measureTypeFromUnits(units: Map<String, *>?): MeasureType = when {
        units == null -> MeasureType.UNDEFINED
        // This check must precede the single-key checks, or a map holding both keys would resolve
        // to WEIGHT.
        units.containsKey(weightLabel) && units.containsKey(amountLabel) -> MeasureType.BOTH
        units.containsKey(weightLabel) -> MeasureType.WEIGHT
        units.containsKey(amountLabel) -> MeasureType.AMOUNT
        else -> MeasureType.UNDEFINED
    }
}
