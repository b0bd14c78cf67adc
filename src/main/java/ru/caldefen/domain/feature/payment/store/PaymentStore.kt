/*
 * Declares the contract of a payment store: Event values go in, State is held and Effect values
 * come out, as set by the Store type arguments. News and Signal are nested here, but neither is
 * among those type arguments.
 */
package ru.caldefen.domain.feature.payment.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import app.screen.HomeSection

interface PaymentStore : Store<PaymentStore.Event, PaymentStore.State, PaymentStore.Effect> {

    @Parcelize
    data class State(
        val url: String = "",
        val canChangePayment: Boolean = false,
    ) : Parcelable

    sealed class News {
        /**
         * Has the same two fields as State, under the same names.
         */
        data class InfoUpdated(
            val url: String,
            val canChangePayment: Boolean
        ) : News()
    }

    sealed class Event {
        object Back : Event()

        object Resume : Event()

        object Refresh : Event()

        object Cancel : Event()

        object Confirm : Event()

        object Start : Event()

        data class ShowMessage(
            val message: String
        ) : Event()
    }

    sealed class Effect {
        object Finish : Effect()

        object Dismiss : Effect()

        data class ProcessError(
            val error: Throwable,
        ) : Effect()

        data class ShowMessage(
            val message: String
        ) : Effect()

        data class ShowConfirmExitPopup(
            val canChangePaymentMethod: Boolean
        ) : Effect()

        data class OpenPaymentSuccess(
            val paymentSuccessArgs: PaymentSuccessArgs
        ) : Effect()

        /**
         * Unlike PaymentArgs, the delivery code here is a String and the order id is nullable.
         */
        data class OnChangePaymentVariant(
            val flow: HomeSection,
            val deliveryCode: String,
            val changePaymentOrderId: String?,
            val isNeedPassport: Boolean,
            val promocodeName: String?
        ) : Effect()

        data class BackToMain(
            val orderId: String,
        ) : Effect()
    }

    sealed class Signal {
        object Empty : Signal()
    }
}
