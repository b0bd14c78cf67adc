/*
 * Declares the contract of a payment screen store: Actions from the UI and from Google Pay or
 * SberPay results go in, a parcelable State describes the screen, and Effects come out as one-off
 * commands for navigation, payment requests and messages. Update subclasses each describe a single
 * change, such as loader visibility or new cart contents. Update and Event are not among the Store
 * type parameters, so they are not part of the Store's generic input or output.
 */
package ru.caldefen.domain.feature.galdelin.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import app.payment5.PaymentKind
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore
import ru.caldefen.domain.model.payload.RateOrderPayload
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel
import ru.caldefen.presentation.model.zalmelia.ordering.AvailablePaymentMethods

interface GaldeLinStore :
    Store<GaldeLinStore.Action, GaldeLinStore.State, GaldeLinStore.Effect> {

    @Parcelize
    data class State(
        val cartModel: SydaDorModel = SydaDorModel(),
        val finishSessionModel: ZalmeLiaFinishSessionModel? = null,
        val isLoading: Boolean = false,
        val payButtonIsEnabled: Boolean = false,
        val availablePaymentMethods: AvailablePaymentMethods = AvailablePaymentMethods(),
        val googlePayAvailable: SpecificOrderStore.State.GooglePayAvailable,
        val isSberInstalled: Boolean = false
    ) : Parcelable

    /**
     * Each subclass carries only the value it changes, so one Update touches one aspect of the
     * screen.
     */
    sealed class Update {
        data class Loader(val isVisible: Boolean) : Update()
        data class PayButtonUpdated(val payButtonIsEnabled: Boolean) : Update()
        data class CartUpdated(val model: SydaDorModel) : Update()
        data class ZalmeLiaFinishSessionUpdated(val model: ZalmeLiaFinishSessionModel?) : Update()
        /**
         * This carries both a plain flag and the full GooglePayAvailable value, while State stores
         * only the latter.
         */
        data class GPayAvailableUpdated(val googlePayAvailable: Boolean,
                                        val payAvailable: SpecificOrderStore.State.GooglePayAvailable
        ) : Update()
        data class SbpAvailableUpdated(val isSbpAvailable: Boolean) : Update()
        data class SberPayAvailableUpdated(val isSberPayAvailable: Boolean) : Update()
        data class SberInstalledUpdated(val isInstalled: Boolean) : Update()
    }

    /**
     * Parameterless actions are singleton objects, so they are compared by identity and carry no
     * data.
     */
    sealed class Action {
        data class OnPayPressed(val type: PaymentKind) : Action()
        data class LogError(val error: Throwable?) : Action()
        data class OnGooglePayAvailable(val isAvailable: Boolean) : Action()
        data class OnGooglePayError(val error: Throwable? = null) : Action()
        data class OnGooglePayToken(val paymentToken: String) : Action()
        object OnGooglePayRequested : Action()
        /**
         * The raw integer status code from the Google Pay result is passed through unchanged for
         * the store to interpret.
         */
        data class OnGooglePayResultError(val statusCode: Int) : Action()
        object OnSberPayRequested : Action()
        object OnClosePressed : Action()
        object OnRetryPressed : Action()
        object OnSberInstallRequested: Action()
        data class OnSberInstalled(val isInstalled: Boolean) : Action()
        object OnBackPressed : Action()
        object OnScreenOpened : Action()
    }

    sealed class Effect {
        data class ToPay(val arg: BrireRenArgs) : Effect()
        /**
         * The price arrives already formatted as text, so this effect does no number formatting.
         */
        data class RequestPayment(val formattedPrice: String) : Effect()
        data class ToSuccessAndOrder(val arg: PaymentSuccessArgs, val payload: RateOrderPayload) : Effect()
        data class ProcessError(val error: Throwable) : Effect()
        data class ShowPopupMessage(val message: String) : Effect()
        /**
         * Carries both the payment payload and the deep link that is opened.
         */
        data class SBOLOpenRequest(val payload: BrabeNixPayload, val deepLink: String) : Effect()
        data class ToSbpSuccessAndWeb(val payload: BrabeNixPayload, val url: String) : Effect()
        object ToHome: Effect()
        object ToBack : Effect()
        object ToCatalog : Effect()
        object ToScanner : Effect()
        object ToSpecificOrder : Effect()
        object ToPaymentSuccess: Effect()
        object ToStart : Effect()
        object Finished: Effect()
        object ToClose : Effect()
        object ToRate: Effect()
        object ToFinish : Effect()
        object ToHomeScreen : Effect()
    }

    /**
     * Opened is the only event, and it holds no data.
     */
    sealed class Event {
        object Opened : Event()
    }
}
