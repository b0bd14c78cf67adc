/*
 * Defines a closed set of screen actions: singleton objects for fixed commands and classes with
 * properties for commands that need arguments. Because ScreenAction is sealed, a when over it can
 * be exhaustive without an else branch. Three classes write their own equality, hash and text
 * instead of being data classes, keeping all three on their single property and exposing it
 * through a private setter.
 */
package app.actions

import map.shop.ShopItemUiModel
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.model.AddProductParams

sealed class ScreenAction {
    data class ShowShopDetails(val shop: ShopItemUiModel) : ScreenAction()
    object DismissDialog : ScreenAction()
    object HideLoadingDialog : ScreenAction()
    data class ShowLoadingDialog(val isShow: Boolean) : ScreenAction()
    object ShowMainMenu : ScreenAction()
    object ShowEmptyState : ScreenAction()
    object ShowRetryState : ScreenAction()

    object NavigateBack : ScreenAction()
    data class ShowDialogZalviNor(
        val dialogArgs: ZalviNorDialogArgs,
    ) : ScreenAction()

    /**
     * Data class equality uses both products in order, so swapping them gives an unequal action
     * unless the two products are themselves equal.
     */
    data class ShowCleanupGalbeRenDialog(
        val productFirst: GalbeRenProduct,
        val productSecond: GalbeRenProduct,
    ) : ScreenAction()

    /**
     * The no-arg constructor is protected and message has a private setter, so callers build
     * instances with a message; equality, hash and text use message alone.
     */
    class ShowErrorToast protected constructor() : ScreenAction() {
        constructor(message: String) : this() { this.message = message }
        lateinit var message: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowErrorToast) return false
            return message == other.message
        }

        /**
         * Matches equals: two toasts built with "x" both hash to "x".hashCode(), so a set keeps
         * only one of them.
         */
        override fun hashCode(): Int = message.hashCode()

        override fun toString(): String = "ShowErrorToast(message=$message)"
    }

    data class ShowProductQrCode(val args: QrCodeArgs) : ScreenAction()
    /**
     * Follows the ShowErrorToast pattern: only the String constructor is usable from outside, and
     * two dialogs with the same imageUrl compare equal.
     */
    class ShowFullScreenPhotoDialog protected constructor() : ScreenAction() {
        constructor(imageUrl: String) : this() { this.imageUrl = imageUrl }
        lateinit var imageUrl: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowFullScreenPhotoDialog) return false
            return imageUrl == other.imageUrl
        }

        override fun hashCode(): Int = imageUrl.hashCode()

        override fun toString(): String = "ShowFullScreenPhotoDialog(imageUrl=$imageUrl)"
    }
    object ShowSpecialOffer : ScreenAction()
    /**
     * Equality and hash defer to FastDeliveryDialogArgs, so two actions match exactly when their
     * args objects do.
     */
    class ShowFastDeliveryDialog protected constructor() : ScreenAction() {
        constructor(payload: FastDeliveryDialogArgs) : this() { this.payload = payload }
        lateinit var payload: FastDeliveryDialogArgs
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowFastDeliveryDialog) return false
            return payload == other.payload
        }

        override fun hashCode(): Int = payload.hashCode()

        override fun toString(): String = "ShowFastDeliveryDialog(payload=$payload)"
    }
    object CloseScreen : ScreenAction()

    data class ShowCleanupDialog(val params: AddProductParams) : ScreenAction()
    data class ShowTalriLioDialog(val isAddProduct: Boolean, val addParams: AddProductParams) :
        ScreenAction()

    /**
     * As a data class it gets copy and component functions, which ShowErrorToast does not have
     * even though both hold one message.
     */
    data class ShowLimitAddedMessage(val message: String) : ScreenAction()

    /**
     * Like the other objects, these carry no data; each is one shared instance, so a handler can
     * match it with == or is.
     */
    object ShowAdultConfirmation : ScreenAction()
    object ShowProductAdded : ScreenAction()
    object ShowComboAdded : ScreenAction()
    object ShowFileSizeError : ScreenAction()
    object OpenFilePicker : ScreenAction()
    object ShowFormSent : ScreenAction()
    object ShowAuthRequired : ScreenAction()
}
