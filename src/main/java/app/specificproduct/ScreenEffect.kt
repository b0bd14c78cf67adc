/*
 * Lists the one-off effects a product screen can be told to perform: showing or hiding progress,
 * messages, dialogs with their argument objects, and moves to other screens. Because the class is
 * sealed, an exhaustive when over ScreenEffect must cover every subtype, so adding one breaks each
 * such when until it is handled.
 */
package app.specificproduct

import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct

/**
 * Payload-free effects are singleton objects, while effects that carry values are data classes and
 * compare equal by their fields.
 */
internal sealed class ScreenEffect {
    object HideProgress : ScreenEffect()
    object ShowProgress : ScreenEffect()
    object ClearInput : ScreenEffect()
    data class ShowLimitAddedMessage(val message: String) : ScreenEffect()
    object DismissPopup : ScreenEffect()
    object NavigateBack : ScreenEffect()
    data class ShowDialogZalviNor(val dialogArgs: ZalviNorDialogArgs) : ScreenEffect()
    object ShowPurchaseListSaved : ScreenEffect()
    data class ShowDialogSelectPurchaseList(val dialogArgs: GalleFenDialogArgs) :
        ScreenEffect()
    data class ShowObriRixDialog(val args: ObriRixDialogArgs) : ScreenEffect()
    object ShowMainScreen : ScreenEffect()
    object ShowLoginScreen : ScreenEffect()
    object ShowEmptyState : ScreenEffect()
    object ShowRetry : ScreenEffect()
    data class ShowProductPhotoDialog(val url: String) : ScreenEffect()
    data class ShowRequestError(val error: String) : ScreenEffect()
    data class ShowPopupMessage(val error: String) : ScreenEffect()
    /**
     * Both fields have defaults, so ShowTalriLioDialog() gives isAddProduct false and a null
     * delayed quantity.
     */
    data class ShowTalriLioDialog(val isAddProduct: Boolean = false, val delayedAddProductQuantity: Double? = null) : ScreenEffect()
    /**
     * Nothing here checks the range of quantity or whether measure is empty.
     */
    data class ShowCleanupDialog(val quantity: Double, val measure: String) : ScreenEffect()
    /**
     * The two products keep a fixed first-then-second order.
     */
    data class ShowCleanupGalbeRenDialog(val productFirst: GalbeRenProduct, val productSecond: GalbeRenProduct) : ScreenEffect()
    object ShowHome : ScreenEffect()
    object CloseDialog : ScreenEffect()
    object ShowDefaultMessage : ScreenEffect()
    object RefreshCart : ScreenEffect()
    object CurrentProductSelected : ScreenEffect()
}
