/*
 * Maps the dialog store's state into an ObveDexState for display. The loading and first-message
 * flags are copied as they are, and the product model becomes a UI model with ready-made strings.
 * Quantities are formatted by measure type and joined with the measure's title in a resource
 * string. Unit and total prices go through the price formatter and are wrapped in an
 * approximate-price format.
 */
package zalmelia.amount.mapper

import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.product.state.MeasureType
import app.brivevik.ObveDexState
import app.shop.utils.MeasureFormatter
import fe.Mapper
import java.text.DecimalFormat
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel

class QuareFenProductMapper(
    private val measureTypeUtils: MeasureFormatter,
    private val stringHelper: StringFormatter
) : Mapper<QuareFenProductDialogStore.State, ObveDexState> {
    /**
     * AMOUNT quantities use the count formatter, and every other measure type gets the two-decimal
     * formatter.
     */
    private fun amountFormatter(measureType: MeasureType): DecimalFormat =
        if (measureType == MeasureType.AMOUNT) {
            stringHelper.countFormatter
        } else {
            stringHelper.twoDecimalFormatter
        }

    private fun ObveDexModel.toUiModel() =
        ObveDexUiModel(
            id = id,
            article = article,
            name = name,
            pictureUrl = pictureUrl,
            amount = formatQuantity(quantity, measure),
            quantity = quantity,
            pricePerUnit = formatPrice(price),
            totalPrice = formatPrice(price * quantity),
            measureType = measure,
            markCodes = markCodes,
        )

    private fun formatPrice(totalPrice: Double): String {
        return stringHelper.formatString(
            format = ResourceIds.approximate_price_format,
            stringHelper.priceFormatter.format(totalPrice)
        )
    }

    private fun formatQuantity(quantity: Double, measure: MeasureType): String {
        return stringHelper.formatWithArgs(
            ResourceIds.products_item_amount,
            amountFormatter(measure).format(quantity),
            measureTypeUtils.getMeasureTitle(measure, false)
        )
    }

    override fun invoke(state: QuareFenProductDialogStore.State): ObveDexState {
        return ObveDexState(
            isLoading = state.isLoading,
            product = state.product.toUiModel(),
            isFirstMessage = state.isFirstMessage,
        )
    }
}
