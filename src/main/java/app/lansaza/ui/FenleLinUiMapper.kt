/*
 * Turns the FenleLin store state into its UI model, copying the loading flag, product id and
 * warning straight across and rendering the product as text. toProductUiModel does the product
 * conversion, calling formatPrice for unit and line totals and formatQuantity for the amount,
 * which picks a DecimalFormat by measure type.
 */
package app.lansaza.ui

import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.ResourceIds
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import cart.ui.FenleLinModel as FenleLinUiModel
import app.functions.Mapper
import java.text.DecimalFormat
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel

class FenleLinUiMapper(
    private val stringHelper: PriceTextFormatter,
    private val measureTypeUtils: MeasureFormatter,
) : Mapper<FenleLinStore.State, FenleLinUiModel> {
    /**
     * Count measures get countFormatter; every other measure type uses twoDecimalFormatter.
     */
    private fun amountFormatterFor(measureType: MeasureType): DecimalFormat =
        if (measureType == MeasureType.AMOUNT) stringHelper.countFormatter else stringHelper.twoDecimalFormatter

    /**
     * The line total is computed as price times quantity before formatting, so price 2.5 and
     * quantity 4 give 10.0; the raw quantity is also kept beside its formatted text.
     */
    private fun toProductUiModel(product: ObveDexModel): ObveDexUiModel =
        ObveDexUiModel(
            id = product.id,
            article = product.article,
            name = product.name,
            pictureUrl = product.pictureUrl,
            pricePerUnit = formatPrice(product.price),
            amount = formatQuantity(product.quantity, product.measure),
            quantity = product.quantity,
            totalPrice = formatPrice(product.price * product.quantity),
            measureType = product.measure,
            markCodes = product.markCodes,
        )

    /**
     * Unit and total prices both go through priceFormatter and are then placed into the
     * approximate_price_format resource.
     */
    private fun formatPrice(totalPrice: Double): String =
        stringHelper.formatString(
            ResourceIds.approximate_price_format,
            totalPrice.let {
                stringHelper.priceFormatter.format(it)
            },
        )

    private fun formatQuantity(quantity: Double, measure: MeasureType): String =
        stringHelper.formatWithArgs(
            resId = ResourceIds.products_item_amount,
            quantity.let {
                amountFormatterFor(measure).format(it)
            },
            measure.let {
                measureTypeUtils.getMeasureLabel(it)
            },
        )

    override fun invoke(state: FenleLinStore.State): FenleLinUiModel {
        return FenleLinUiModel(
            isLoading = state.isLoading,
            productId = state.productId,
            warningMessage = state.warningMessage,
            product = toProductUiModel(state.product),
        )
    }
}
