/*
 * Defines the closed set of cart-screen actions as a sealed class, so a when over CartAction can
 * cover every case without an else branch. Singleton objects mark actions that carry no data. Data
 * classes carry the product article, id, section or add parameters the action needs, and they
 * compare by value.
 */
package app.purchases.detail

import app.sharedlist.ProductStatus
import ru.caldefen.presentation.model.AddProductParams

sealed class CartAction {
    object OnLoadCart : CartAction()
    data class OnProductCardClicked(val productArticle: String) : CartAction()
    data class OnAddProductToCartClicked(val params: AddProductParams) : CartAction()
    data class OnDeleteProductClicked(val productId: String, val section: ProductStatus) : CartAction()

    data class OnCleaningCartAndAddProductToCartClicked(val params: AddProductParams, val partnerCode: String?) : CartAction()
    /**
     * Unlike OnDeleteProductClicked, the product id here may be null, so code handling this action
     * must cope with a missing id.
     */
    data class OnConfirmDeleteProductFromList(val productId: String?, val sectionDeleteFrom: ProductStatus) : CartAction()
    data class OnMoveProductToAnotherSection(val productId: String?, val sectionMovedTo: ProductStatus) : CartAction()

    object OnClearCartClicked : CartAction()
    object OnCheckoutClicked : CartAction()
    object OnDialogDismissed : CartAction()

    data class OnClickedChangeProductFavoriteState(val productId: String, val isFavorite: Boolean) : CartAction()
    data class OnChangeProductQuantityOrMeasureType(
        val productArticle: String,
        val quantity: Double,
        val measureType: String
    ) : CartAction()
}
