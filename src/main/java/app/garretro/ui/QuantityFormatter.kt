/*
 * Formats an amount together with its measure string into the products_item_amount resource text.
 */
package app.garretro.ui

import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter

class QuantityFormatter(
    private val stringHelper: StringFormatter,
    private val measureTypeUtils: MeasureFormatter,
) : Function2<Double, String, String> {
    override fun invoke(amount: Double, measure: String): String {
        // Whole-count measures show the amount truncated by toInt, so 2.7 becomes "2"; every other
        // measure type goes through ratioFormatter instead.
        return stringHelper.formatWithArgs(
            resId = ResourceIds.products_item_amount,
            measureTypeUtils.parseMeasureType(measure).takeIf { it == MeasureType.AMOUNT }
                ?.let { amount.toInt().toString() }
                ?: stringHelper.ratioFormatter.format(amount),
            measure,
        )
    }
}
