/*
 * Lists every user action the menu screen can emit. Actions without a payload are singleton
 * objects. Those carrying a query, position, product or add-product parameters are data classes,
 * so equal payloads compare equal.
 */
package app.navigation

import app.order.ui.ProductUiModel
import ru.caldefen.presentation.model.AddProductParams

/**
 * Because the class is sealed, every subclass is declared here, so a when over MenuAction can be
 * exhaustive without an else branch.
 */
sealed class MenuAction {
    object OnBackPressed : MenuAction()
    object OnClearSearch : MenuAction()
    object OnRetry : MenuAction()
    object OnCartOpened : MenuAction()
    object OnRefresh : MenuAction()
    data class OnSearchChanged(val query: String) : MenuAction()
    data class OnNextPage(val position: Int) : MenuAction()
    data class OnProductClicked(val product: ProductUiModel) : MenuAction()
    data class OnFavoriteClicked(val product: ProductUiModel) : MenuAction()
    data class OnProductAgeCheckApprove(val item: ProductUiModel) : MenuAction()
    data class OnBuyProductClicked(val params: AddProductParams) : MenuAction()
    data class OnCleaningCartButtonClicked(val params: AddProductParams) : MenuAction()
    object OnCleanCart : MenuAction()
    data class OnBuyProductAgeCheckApprove(val params: AddProductParams) : MenuAction()
    /**
     * Names the product only by its article string, with a Double quantity and its measure,
     * instead of a ProductUiModel.
     */
    data class OnAddProductToPurchaseListClicked(
        val productArticle: String,
        val quantity: Double,
        val measure: String
    ) : MenuAction()
    object OnLoadMore : MenuAction()
    object OnFilterClicked : MenuAction()
    object Idle : MenuAction()
    object OnAgeCheckDeclined : MenuAction()
    object OnEditOrderClicked : MenuAction()
}
