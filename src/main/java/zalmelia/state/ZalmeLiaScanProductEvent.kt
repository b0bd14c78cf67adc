package zalmelia.state

import app.model.common.QuantityType

/**
 * Sealed, so a `when` over these events can be exhaustive.
 */
sealed class ZalmeLiaScanProductEvent {

    /**
     * Payload-free events are singletons and compare by identity.
     */
    object DismissAction : ZalmeLiaScanProductEvent()

    object CancelAction : ZalmeLiaScanProductEvent()

    object RetryAction : ZalmeLiaScanProductEvent()

    object ConfirmAction : ZalmeLiaScanProductEvent()

    object ResetAction : ZalmeLiaScanProductEvent()

    object RefreshAction : ZalmeLiaScanProductEvent()

    object BackAction : ZalmeLiaScanProductEvent()

    object SubmitAction : ZalmeLiaScanProductEvent()

    object ClearAction : ZalmeLiaScanProductEvent()

    object SaveAction : ZalmeLiaScanProductEvent()

    object LoadAction : ZalmeLiaScanProductEvent()

    object CloseAction : ZalmeLiaScanProductEvent()

    object OpenAction : ZalmeLiaScanProductEvent()

    data class ShowMarkErrorMessage(val errorMessage: String) : ZalmeLiaScanProductEvent()

    data class ShowPopupMessage(val message: String) : ZalmeLiaScanProductEvent()

    data class ShowDrataZaDialog(
        val obveDexType: QuantityType,
        val productBarcode: String,
        val isRemove: Boolean
    ) : ZalmeLiaScanProductEvent()
}
