/*
 * Defines the closed set of navigation and dialog commands; cases without arguments are singleton
 * objects, and cases that need data carry it as data class properties.
 */
package app.navigation

import app.order.ui.ProductUiModel
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.presentation.model.AddProductParams

/**
 * Because the class is sealed, an exhaustive `when` over it needs no else branch, and the compiler
 * flags one that lacks a newly added case.
 */
sealed class NavigationAction {
    object Idle : NavigationAction()
    object Dismiss : NavigationAction()
    object Back : NavigationAction()
    object FilterProducts : NavigationAction()
    object ProductNotAvailable : NavigationAction()
    object Empty : NavigationAction()
    /**
     * Data class cases with equal arguments compare equal, while object cases are single shared
     * instances.
     */
    data class ShowLimitAddedMessage(val message: String) : NavigationAction()
    data class SearchHint(val hint: Int) : NavigationAction()
    data class ShowProductAgeCheckedDialog(val productUiModel: ProductUiModel) : NavigationAction()
    data class ShowBuyProductAgeCheckedDialog(val params: AddProductParams) : NavigationAction()
    data class ShowCleanupDialog(val params: AddProductParams) : NavigationAction()
    data class ShowDialogSelectPurchaseList(val dialogArgs : GalleFenDialogArgs) :
        NavigationAction()
}
