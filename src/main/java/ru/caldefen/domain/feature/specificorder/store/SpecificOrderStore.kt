/*
 * Defines the contract of an order-details screen store: the actions it accepts, the screen state
 * it exposes and the effects it emits, which are bound as the three type arguments of Store.
 * Actions cover screen and page lifecycle, taps on the order and its products, product
 * replacement, and a Google Pay sequence running from init and check through availability, token
 * or error. Signals and results are declared beside them but are not Store type arguments. Most
 * results carry the payload for matching State fields, such as the timer, the product flags or a
 * freshly loaded Order. State and its nested types use @Parcelize, so every field type must itself
 * be parcelable.
 */
package ru.caldefen.domain.feature.specificorder.store

import android.os.Parcelable
import basket.CartParams
import kotlinx.parcelize.Parcelize
import app.order3.OrderTab
import store2.Store
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.CertificateRecipient
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderPickupStatus
import ru.caldefen.domain.model.order.OrderStatus
import ru.caldefen.domain.model.order.garretro.ProductReplaceModel
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.RateOrderPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.domain.model.tracking.TrackingOrderPayload

/**
 * Fixes the generic Store to this screen's own action, state and effect types, so callers only see
 * these nested hierarchies.
 */
interface SpecificOrderStore :
    Store<SpecificOrderStore.SpecificOrderAction, SpecificOrderStore.State, SpecificOrderStore.SpecificOrderEffect> {

    /**
     * Sealed, so a when over actions can be exhaustive without an else branch, and adding a
     * subtype breaks any such when until it handles the new case.
     */
    sealed class SpecificOrderAction {
        object OnGooglePayInit : SpecificOrderAction()
        object OnGooglePayCheck : SpecificOrderAction()

        /**
         * A two-valued answer can fill only two of the three GooglePayAvailable values; NONE is
         * the value State starts with.
         */
        data class OnGooglePayAvailable(val isAvailable: Boolean) : SpecificOrderAction()

        object OnGooglePayOpen : SpecificOrderAction()
        object OnGooglePayPay : SpecificOrderAction()
        object OnGooglePayCancel : SpecificOrderAction()

        /**
         * The cause defaults to null, so the action can be sent even when no Throwable is at hand.
         */
        data class OnGooglePayError(val error: Throwable? = null) : SpecificOrderAction()
        data class OnGooglePayToken(val paymentToken: String) : SpecificOrderAction()
        /**
         * Carries only the numeric status, with no message or Throwable, unlike OnGooglePayError.
         */
        data class OnGooglePayResultError(val statusCode: Int) : SpecificOrderAction()

        object OnScreenOpened : SpecificOrderAction()
        object OnScreenClosed : SpecificOrderAction()
        object OnRefresh : SpecificOrderAction()
        object OnBackClicked : SpecificOrderAction()
        object OnPayClicked : SpecificOrderAction()
        object OnRateClicked : SpecificOrderAction()
        object OnPickupMapClicked : SpecificOrderAction()
        object OnEditClicked : SpecificOrderAction()
        object OnRepeatClicked : SpecificOrderAction()
        object OnShipmentClicked : SpecificOrderAction()
        /**
         * Pairs a pickup status with a failure flag, so a single action can report either outcome
         * for that status.
         */
        data class GetLastLocation(val status: OrderPickupStatus, val isFailure: Boolean) :
            SpecificOrderAction()

        data class OnOrderProductClicked(val article: String) : SpecificOrderAction()
        /**
         * The same isShopCart flag appears in the ShowCleanupDialog effect.
         */
        data class OnCleaningCartButtonClicked(val isShopCart: Boolean) :
            SpecificOrderAction()

        data class Call(val phone: String) : SpecificOrderAction()
        data class LogError(val error: Throwable?) : SpecificOrderAction()
        data class OnRateSuccess(val isPositiveRate: Boolean) : SpecificOrderAction()
        object OnPageStarted : SpecificOrderAction()
        object OnPageStopped : SpecificOrderAction()
        object OnPageResumed : SpecificOrderAction()
        object OnPagePaused : SpecificOrderAction()
        /**
         * Products are identified by their article string here, as in OnOrderProductClicked.
         */
        data class OnDeleteBtnClicked(val article: String) :
            SpecificOrderAction()

        /**
         * Both articles are non-null here, while ReplaceSelected allows a null replaceArticle. The
         * result type can therefore express a cleared replacement, but this action cannot.
         */
        data class OnReplaceClicked(val productArticle: String, val replaceArticle: String) :
            SpecificOrderAction()
    }

    /**
     * Every field has a default, so State() is a valid empty screen. Strings start empty, numbers
     * at zero and flags false, except payButtonsIsEnabled and
     * isOneProductAvailableWithoutReplacement, which start true. Money and weight values are
     * Double, while totalDiscount, totalWeight and goodsAmount are kept as ready-made strings.
     */
    @Parcelize
    data class State(
        val domainData: DomainData = DomainData(),
        val id: String = "",
        val receiver: String = "",
        val recipientPhone: String = "",
        val deliveryPhone: String = "",
        val email: String = "",
        val partnerCode: String = "",
        val partnerType: String = "",
        val partnerName: String = "",
        val deliveryMethod: String = "",
        val address: String = "",
        val deliveryTime: DeliveryTime = DeliveryTime(),
        val orderStatus: OrderStatus = OrderStatus.UNDEFINED,
        val paymentMethod: String = "",
        val discount: Double = 0.0,
        val weight: Double = 0.0,
        val isWeightVisible: Boolean = false,
        val isDeliveryPurePriceIsVisible: Boolean = false,
        val isDeliveryOverweightPriceIsVisible: Boolean = false,
        val goodsPriceWithoutDiscounts: Double = 0.0,
        val totalDiscount: String = "",
        val totalWeight: String = "",
        val deliveryPurePrice: Double = 0.0,
        val deliveryOverweightPrice: Double = 0.0,
        val totalPrice: Double = 0.0,
        val goodsAmount: String = "",
        val canRate: Boolean = false,
        val rating: Int = 0,
        val isRatedOrder: Boolean = false,
        val cancelOrderButtonIsVisible: Boolean = false,
        val callButtonIsVisible: Boolean = false,
        val payButtonIsVisible: Boolean = false,
        val googlePayButtonIsVisible: Boolean = false,
        val payButtonsIsEnabled: Boolean = true,
        val editOrderIsVisible: Boolean = false,
        val isOrderBlockedForEdit: Boolean = false,
        val trackingButtonIsVisible: Boolean = false,
        val repeatOrderIsVisible: Boolean = false,
        val products: List<ProductReplaceModel> = listOf(),
        val pickupStatus: OrderPickupStatus = OrderPickupStatus.NONE,
        val isDiscountVisible: Boolean = false,
        val isProductsClickable: Boolean = false,
        val isPartnerInfoVisible: Boolean = false,
        val isLoading: Boolean = false,
        val orderServerStatus: OrderTab = OrderTab.UNDEFINED,
        val isPickupStatusButtonFeatureEnabled: Boolean = false,
        val currentTime: String = "",
        val waitTime: String = "",
        val timerValue: String = "",
        val remainTime: Int = 0,
        val isOneGarreTro: Boolean = false,
        val isOneProductUnavailable: Boolean = false,
        val isOneProductAvailableWithoutReplacement: Boolean = true,
        val message: String = "",
        val certificateRecipient: CertificateRecipient? = null,
        val confirmBtnEnabled: Boolean = false,
        val postamatCode: String = "",
    ) : Parcelable {

        // Date and hours are separate strings with no parsing, so any format rules live in
        // whatever fills them.
        @Parcelize
        data class DeliveryTime(
            val deliveryDate: String = "",
            val deliveryHours: String = "",
        ) : Parcelable

        // isNeedVerify and cartPartnerCode are nullable, so null stays distinct from false or an
        // empty code. This sets them apart from the other defaults in State.
        @Parcelize
        data class DomainData(
            val googlePayAvailable: GooglePayAvailable = GooglePayAvailable.NONE,
            val isSubscription: Boolean = false,
            val price: Double = 0.0,
            val deliveryCode: DeliveryCode = DeliveryCode.UNDEFINED,
            val isNeedPassport: Boolean = false,
            val isNeedVerify: Boolean? = null,
            val cartPartnerCode: String? = null
        ) : Parcelable

        // Three values rather than a Boolean, so an unanswered availability check (NONE) is not
        // confused with a negative one.
        @Parcelize
        enum class GooglePayAvailable : Parcelable {
            AVAILABLE, UNAVAILABLE, NONE
        }
    }

    /**
     * Every signal is a payload-free object.
     */
    sealed class SpecificOrderSignal {
        object OnStarted : SpecificOrderSignal()
        object OnFinished : SpecificOrderSignal()
        object OnRetry : SpecificOrderSignal()
        object OnTick : SpecificOrderSignal()
        object OnDismiss : SpecificOrderSignal()
    }

    /**
     * Each case describes one change to apply to State. Loader carries an explicit visibility,
     * while LoaderHidden carries none.
     */
    sealed class SpecificOrderResult {
        data class Loader(val isVisible: Boolean) : SpecificOrderResult()
        object LoaderHidden : SpecificOrderResult()
        data class GooglePayAvailableResult(val isAvailable: Boolean) : SpecificOrderResult()
        /**
         * Feeds State.payButtonsIsEnabled, which starts true.
         */
        data class GooglePayActiveResult(val payButtonsIsEnabled: Boolean) : SpecificOrderResult()
        data class PickupStatusChanged(val status: OrderPickupStatus) : SpecificOrderResult()
        data class CartFetched(val params: CartParams?) : SpecificOrderResult()
        /**
         * timerValue is the display text, and remainTime is the numeric counter that backs
         * State.remainTime (default 0).
         */
        data class ChangeGarreTroTimer(val timerValue: String, val remainTime: Int) :
            SpecificOrderResult()

        /**
         * Mirrors the three product-availability flags of State one to one, so they are replaced
         * together rather than individually.
         */
        data class ChangeProductsInfo(
            val isOneGarreTro: Boolean,
            val isOneProductUnavailable: Boolean,
            val isOneProductAvailableWithoutReplacement: Boolean,
        ) : SpecificOrderResult()

        /**
         * A null replaceArticle lets this result represent a product left with no replacement.
         */
        data class ReplaceSelected(val productArticle: String, val replaceArticle: String?) :
            SpecificOrderResult()

        /**
         * Carries the whole Order plus feature flags and a nullable edit id, so one result can
         * refresh most of State at once.
         */
        data class InfoUpdated(
            val order: Order,
            val orderEditId: String?,
            val callButtonIsVisible: Boolean,
            val isTrackingFeatureEnabled: Boolean,
            val isPickupStatusButtonFeatureEnabled: Boolean,
        ) : SpecificOrderResult()
    }

    /**
     * Covers outcomes that State has no field for: navigation, dialogs, clipboard, dialing and
     * payment progress.
     */
    sealed class SpecificOrderEffect {
        data class ProcessError(val error: Throwable) : SpecificOrderEffect()
        data class ShowErrorMessage(val errorMessage: String) : SpecificOrderEffect()
        data class ShowOrderCanceled(val orderId: String) : SpecificOrderEffect()
        object OnInfoShown : SpecificOrderEffect()
        object OnInfoHidden : SpecificOrderEffect()
        object OnPickupShown : SpecificOrderEffect()
        object OnPickupHidden : SpecificOrderEffect()
        data class InCarPickupInfo(val deliveryPhone: String) : SpecificOrderEffect()
        data class InMarkerPickupInfo(val deliveryPhone: String) : SpecificOrderEffect()
        object OnPaymentStarted : SpecificOrderEffect()
        /**
         * The price is sent as a String, while DomainData.price is a Double, so it is converted
         * before this effect is built.
         */
        data class RequestPayment(val price: String) : SpecificOrderEffect()
        object OnPaymentDone : SpecificOrderEffect()
        object OnPaymentFailed : SpecificOrderEffect()
        data class ShowCleanupDialog(val isShopCart: Boolean) : SpecificOrderEffect()
        data class NavigateToRateOrder(val args: RateOrderPayload) : SpecificOrderEffect()
        data class NavigateToSpecificProduct(val args: ProductPayload) : SpecificOrderEffect()
        data class NavigateToPayment(val args: PaymentArgs) : SpecificOrderEffect()
        data class NavigateToPaymentSuccess(val args: PaymentSuccessArgs) : SpecificOrderEffect()
        data class NavigateToExternalDial(val phone: String) : SpecificOrderEffect()
        data class NavigateToTrackingOrder(val args: TrackingOrderPayload) : SpecificOrderEffect()
        data class NavigateToShipmentMethod(val args: ShipmentMethodPayload) : SpecificOrderEffect()
        data class NavigateToEditOrder(val args: EditOrderPayload) : SpecificOrderEffect()
        data class ShowProductLimitMessage(val message: String) : SpecificOrderEffect()
        object NavigateBack : SpecificOrderEffect()
        object ShowProductCard : SpecificOrderEffect()
        object ShowRateDialog : SpecificOrderEffect()
        object ShowCancelDialog : SpecificOrderEffect()
        /**
         * title and message are Int values rather than text.
         */
        data class ShowNotificationDialog(val title: Int, val message: Int) :
            SpecificOrderEffect()

        /**
         * Same payload as ShowNotificationDialog, kept as a separate case so handlers can tell the
         * two apart.
         */
        data class ShowNotificationDialogWithRefresh(val title: Int, val message: Int) :
            SpecificOrderEffect()

        /**
         * Has the same two Int fields as the other notification dialogs, but is a distinct type
         * used for the delete-all-replacements prompt.
         */
        data class ShowDeleteAllReplacementsNotificationDialog(
            val title: Int,
            val message: Int,
        ) : SpecificOrderEffect()

        /**
         * Carries only the order id, and the handler decides how to copy it.
         */
        data class CopyOrderNumber(val orderId: String) : SpecificOrderEffect()
    }
}
