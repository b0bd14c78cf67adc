/*
 * Builds the purchase history UI model by copying each field of the purchase product model one to
 * one, with no formatting or changes.
 */
package app.purchases.mapping

import app.functions.Mapper
import ru.caldefen.domain.model.purchases.PurchaseProductModel
import ru.caldefen.presentation.model.PurchaseHistoryProductUiModel

class PurchaseHistoryProductMapper : Mapper<PurchaseProductModel, PurchaseHistoryProductUiModel> {
    /**
     * The arguments are positional, so their order must match the UI model's constructor
     * parameters or values land in the wrong fields.
     */
    override fun invoke(model: PurchaseProductModel): PurchaseHistoryProductUiModel {
        return with(model) {
            PurchaseHistoryProductUiModel(
                name,
                article,
                quantity,
                price,
                sum,
                sumDecimal,
                measureType,
                measure,
                photoUrl,
                inBasket,
                isFavorite,
                buyIsAvailable
            )
        }
    }
}
