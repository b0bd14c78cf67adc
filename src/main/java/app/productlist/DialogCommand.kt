/*
 * Defines the closed set of one-off UI actions the product list screen can be told to perform:
 * showing or hiding dialogs, alerts and messages, and scrolling to the top. Actions without
 * arguments are singleton objects, and the rest are data classes that carry what their dialog
 * needs.
 */
package app.productlist

import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.model.AddProductParams
import catalog.sort.SortOption

/**
 * Because the class is sealed, a when over a DialogCommand can be exhaustive without an else
 * branch, so adding a subclass breaks such whens until they handle it.
 */
sealed class DialogCommand {
    object ShowLoadingDialog : DialogCommand()
    object ShowProgressDialog : DialogCommand()
    data class ShowLimitAddedMessage(val message: String) : DialogCommand()
    data class ShowInfoAlert(val message: ProductListViewModel.InfoAlertMessage) : DialogCommand()
    data class ShowTalriLioDialog(val isAddProduct: Boolean, val addParams: AddProductParams) :
        DialogCommand()

    data class ShowCleanupDialog(val params: AddProductParams) : DialogCommand()
    object ShowCancelDialog : DialogCommand()
    data class ShowSortDialog(val type: SortOption) : DialogCommand()
    object ScrollToTop : DialogCommand()
    object ShowAgreementDialog : DialogCommand()
    data class ShowDialogZalviNor(val dialogArgs: ZalviNorDialogArgs) : DialogCommand()
    data class ShowCleanupGalbeRenDialog(
        val productFirst: GalbeRenProduct,
        val productSecond: GalbeRenProduct,
    ) :
        DialogCommand()

    data class ShowDialogSelectPurchaseList(val dialogArgs: GalleFenDialogArgs) :
        DialogCommand()

    object ShowDismissDialog : DialogCommand()
    object HideProgressDialog : DialogCommand()
}
