/*
 * Defines the closed set of commands for showing, dismissing and resetting dialogs, each case
 * carrying only the data its dialog needs. Because the class is sealed, a when over it can cover
 * every case without an else branch. The cases that also implement DialogEvent can be passed
 * wherever that type is expected.
 */
package app.caldefen.viewmodel

import app.dialog.DialogEvent
import app.order.ui.PopupUiModel
import app.ui.model.CityUiModel
import app.update.UpdateMessage
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogArgs
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.model.stories.StoryUiModel

sealed class DialogCommand {
    /**
     * Object cases are singletons without data, so any two references to one of them are equal and
     * can be matched with is or ==.
     */
    object NoDialog : DialogCommand()
    object DismissDialog : DialogCommand()

    /**
     * Unlike most cases, payload is a var, so it can be replaced after the command is built, and
     * equals and hashCode follow its current value.
     */
    data class ShowFastDeliveryDialog(var payload: FastDeliveryDialogArgs) : DialogCommand()
    data class ShowPopupDialog(val shopId: String, val popupModel: PopupUiModel) : DialogCommand(), DialogEvent
    /**
     * A null bonuses value is distinct from 0.0.
     */
    data class ShowQrDialog(val cardNumber: String, val bonuses: Double?) : DialogCommand()
    data class ShowLocationDialog(val cities: List<CityUiModel>) : DialogCommand()
    data class ShowCancelableLocationDialog(var cities: List<CityUiModel>) : DialogCommand()
    data class ShowUpdateApplicationDialog(val updateMessage: UpdateMessage) : DialogCommand()
    /**
     * Data class equality compares an Array property by reference, so two commands with the same
     * permission strings are equal only if they share one array.
     */
    data class CheckPermissions(val permission: Array<String>) : DialogCommand()
    data class ShowSystemServicesUnavailableDialog(val message: String) : DialogCommand()

    object ResetDialog : DialogCommand(), DialogEvent
    object ClearDialogQueue : DialogCommand(), DialogEvent
    object HideDialog : DialogCommand()
    data class ShowRateOrderDialog(val notRateOrderPayload: RateOrderDialogArgs) : DialogCommand(), DialogEvent
    object DismissAdultWarning : DialogCommand(), DialogEvent
    data class ShowSelriNorDialog(val payload: SelriNorDialogArgs): DialogCommand(), DialogEvent
    object DismissPopupDialog : DialogCommand(), DialogEvent
    object DismissQrDialog : DialogCommand()
    object DismissLocationDialog : DialogCommand()
    object DismissUpdateDialog : DialogCommand()
    data class ShowLimitAddedMessage(val message: String) : DialogCommand()
    data class ShowCleanupDialog(val params: AddProductParams) : DialogCommand()
    data class ShowCleanupGalbeRenDialog(
        val productFirst: GalbeRenProduct,
        val productSecond: GalbeRenProduct
    ) : DialogCommand()
    /**
     * Both showing and hiding the loading dialog use this one case, chosen by isShow.
     */
    data class ShowLoadingDialog(val isShow: Boolean) : DialogCommand()
    data class ShowIqosAgreementDialog(val isAddProduct: Boolean, val addParams: AddProductParams) :
        DialogCommand()
    object DismissIqosAgreementDialog : DialogCommand()
    data class ShowDialogZalviNor(val dialogArgs: ZalviNorDialogArgs) : DialogCommand()

    //Stories
    data class ShowAdultWarningDialog(val source: CaldeFenViewModel.ContentItem) : DialogCommand()
    data class ShowStory(val story: StoryUiModel) : DialogCommand()
    object DismissStoryDialog : DialogCommand()

    // A purchase list shared by link.
    data class ShowPurchaseListSharedWithYou(val args: PurchaseListSharedWithYouDialogArgs) : DialogCommand()
}
