/*
 * Defines the contract of a store for picking an order's payment method: intents from the screen
 * go in, a parcelable State is exposed, and one-off News events ask the host for navigation, a
 * deep link or error handling. Message and Effect declare further events that are not among the
 * Store's type parameters; Message carries the method list, the chosen method and nominal text as
 * separate updates.
 */
package ru.caldefen.domain.feature.orderpayment.store

import android.os.Parcelable
import app.screen.HomeSection
import kotlinx.parcelize.Parcelize
import payment3.PaymentMethod
import store2.Store
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.model.orderpayments.OrderPaymentMethodModel

interface OrderPaymentMethodStore :
    Store<OrderPaymentMethodStore.Intent, OrderPaymentMethodStore.State, OrderPaymentMethodStore.News> {

    sealed class Intent {
        /**
         * Nested in Intent, so it does not clash with the Message of the same name.
         */
        data class OnPaymentMethodChanged(val type: PaymentMethod) : Intent()
        object OnConfirmClicked : Intent()
        data class OnNominalTextChanged(val text: String) : Intent()
        data class OnSberPayClicked(val isSberInstalled: Boolean) : Intent()
        object OnInfoClicked : Intent()
        object OnPayButtonClicked : Intent()
        object OnBackClicked : Intent()
    }

    sealed class Effect {
        object Loading : Effect()
    }

    @Parcelize
    data class State(
        val methods: List<OrderPaymentMethodModel> = listOf(),
        val selectedMethod: PaymentMethod = PaymentMethod.UNDEFINED,
        val buttonType: ButtonType = ButtonType.DEFAULT,
        val isPickupDelivery: Boolean = false,
        val nominalValue: String = "",
        val flow: HomeSection,
        val deliveryCode: String = "",
        val changePaymentOrderId: String? = null,
        val isNeedPassport: Boolean = false,
        val promocodeName: String? = null
    ) : Parcelable {

        /**
         * State starts at DEFAULT, not UNDEFINED.
         */
        enum class ButtonType {
            DEFAULT, SBP, SBER_PAY, UNDEFINED
        }
    }

    sealed class Message {
        /**
         * Replaces the list, selection and pickup flag in one message.
         */
        data class InfoUpdated(
            val methods: List<OrderPaymentMethodModel>,
            val selectedMethod: PaymentMethod,
            val isPickupDelivery: Boolean
        ) : Message()
        data class OnPaymentMethodChanged(
            val type: PaymentMethod
        ) : Message()
        data class OnNominalTextChanged(val text: String) : Message()
    }

    sealed class News {
        object NavigateBack : News()
        object ShowHome : News()
        data class RouteToPaymentScreen(val paymentArgs: PaymentArgs) : News()
        data class RouteToPaymentSuccessScreen(val paymentSuccessArgs: PaymentSuccessArgs) : News()
        data class SBOLOpenRequest(val deepLink: String) : News()
        object ShowCards : News()
        object ShowSbolLogin : News()
        object ShowRetry : News()
        object ShowSuccess : News()
        object ShowCancel : News()
        /**
         * Wraps the raw Throwable.
         */
        data class ProcessError(val error: Throwable) : News()
    }
}
