/*
 * Converts a PrileRoStore state into the talravia UI Model. Identity and status fields, raw
 * quantity and raw price are copied through unchanged. Quantity becomes a display string through a
 * measure-dependent number format joined with the measure label. The unit price and the total both
 * go through the price formatter and then an approximate-price template.
 */
package weightdialog

import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.ResourceIds
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import app.functions.Mapper
import java.text.DecimalFormat
import ru.caldefen.domain.feature.talravia.store.PrileRoStore
import ui.talravia.Model

class TalraViaStateMapper(
    private val measureTypeUtils: MeasureFormatter,
    private val stringHelper: PriceTextFormatter
) : Mapper<PrileRoStore.State, Model> {

    private fun formatterForMeasure(measureType: MeasureType): DecimalFormat {
        // Only AMOUNT uses the count formatter; every other measure type falls to the two-decimal
        // formatter.
        return if (measureType === MeasureType.AMOUNT) {
            stringHelper.countFormatter
        } else {
            stringHelper.twoDecimalFormatter
        }
    }

    /**
     * Format price to string
     * @param totalPrice price as double
     * @return formatted string
     */
    private fun formatPrice(totalPrice: Double): String {
        return stringHelper.formatString(
            ResourceIds.approximate_price_format,
            stringHelper.priceFormatter.format(totalPrice)
        )
    }

    private fun formatQuantityWithMeasure(quantity: Double, measure: MeasureType): String {
        return stringHelper.formatWithArgs(
            ResourceIds.products_item_amount,
            formatterForMeasure(measure).format(quantity),
            measureTypeUtils.getMeasureLabel(measure)
        )
    }

    override fun invoke(state: PrileRoStore.State) = Model(
        id = state.id,
        article = state.article,
        name = state.name,
        pictureUrl = state.pictureUrl,
        amount = formatQuantityWithMeasure(state.quantity, state.measureType),
        quantity = state.quantity,
        pricePerUnit = formatPrice(state.price),
        totalPrice = formatPrice(state.price * state.quantity),
        measureType = state.measureType,
        markCodes = state.markCodes,
        warningMessage = state.warningMessage,
        price = state.price,
        isLoading = state.isLoading,
    )
}
