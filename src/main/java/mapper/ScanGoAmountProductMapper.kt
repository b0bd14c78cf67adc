/*
 * Turns the scan-and-go partial amount store state into the screen Model: most fields are copied
 * as they are, while the amount, unit price and total become text built from StringFormatter
 * resources and MeasureFormatter labels.
 */
package mapper

import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.functions.Mapper
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import obvedex.Model
import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialStore

/**
 * The scan-and-go amount screen's model: the product with its amount, unit price and total as text.
 */
class ScanGoAmountProductMapper(
    private val measureTypeUtils: MeasureFormatter,
    private val stringHelper: StringFormatter,
) : Mapper<QuareFenProductPartialStore.State, Model> {

    /**
     * Unit price and total both go through this one method, so both get the same approximate-price
     * resource wrapped around the price formatter's text.
     */
    private fun formatPrice(price: Double): String =
        stringHelper.formatString(ResourceIds.approximate_price_format, stringHelper.priceFormatter.format(price))

    /**
     * Piece counts (MeasureType.AMOUNT) use the count formatter and every other measure uses the
     * two-decimal formatter; the measure's label is the second format argument.
     */
    private fun formatQuantity(quantity: Double, measure: MeasureType): String =
        stringHelper.formatWithArgs(
            ResourceIds.products_item_amount,
            (if (measure == MeasureType.AMOUNT) stringHelper.countFormatter else stringHelper.twoDecimalFormatter).format(quantity),
            measureTypeUtils.getMeasureLabel(measure)
        )

    /**
     * The total is price times quantity before formatting, so price 2.5 and quantity 3 give 7.5;
     * the quantity also stays in the model as a raw number next to its text.
     */
    override fun invoke(state: QuareFenProductPartialStore.State) = Model(
        id = state.id,
        article = state.article,
        name = state.name,
        pictureUrl = state.pictureUrl,
        amount = formatQuantity(state.quantity, state.measure),
        quantity = state.quantity,
        pricePerUnit = formatPrice(state.price),
        totalPrice = formatPrice(state.price * state.quantity),
        measureType = state.measure,
        markCodes = state.markCodes,
        warningMessage = state.warningMessage,
        quareFenMode = state.quareFenMode,
        allowChangeQuantityAction = state.allowChangeQuantityAction,
        isLoading = state.isLoading,
    )
}
