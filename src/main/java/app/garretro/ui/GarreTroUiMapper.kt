/*
 * Turns a replacement-product domain model into its UI model. QuantityFormatter formats the
 * amount, and PriceValuesFormatter splits the total price into separate whole and decimal strings.
 */
package app.garretro.ui

import app.order.ui.GarreTroUiModel
import fe.Mapper
import ru.caldefen.domain.model.order.garretro.ProductsForReplaceModel

class GarreTroUiMapper(
    private val amountFormatter: QuantityFormatter,
    private val priceValuesFormatter: PriceValuesFormatter,
) : Mapper<ProductsForReplaceModel, GarreTroUiModel> {
    override fun invoke(domainModel: ProductsForReplaceModel): GarreTroUiModel {
        // Index 1 is read below, so the formatted price must contain a comma or the lookup throws;
        // the first piece is the integer part.
        val parts = priceValuesFormatter(domainModel.totalPrice)
        return GarreTroUiModel(
            article = domainModel.article,
            name = domainModel.name,
            amountFormatted = amountFormatter(
                domainModel.amount,
                domainModel.measure,
            ),
            measure = "/${domainModel.measure}",
            price = parts.first(),
            priceDecimals = parts[1],
            pictureUrl = domainModel.pictureUrl,
            isChecked = domainModel.isChecked,
        )
    }

    private companion object
}
