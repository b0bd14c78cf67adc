/*
 * Declares the event, state and label types of a Store, which are passed in that order as its
 * three type arguments. It also nests Result and Command, which are not among those type
 * arguments. State is parcelable.
 */
package ru.caldefen.domain.feature.paymentsuccess.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface PaymentSuccessStore :
    Store<PaymentSuccessStore.Event, PaymentSuccessStore.State, PaymentSuccessStore.Label> {

    /**
     * These are the inputs to the store. Started, Stopped and Refreshed carry no data, so each is
     * a single object instance.
     */
    sealed class Event {
        object Started : Event()
        object Stopped : Event()
        object Refreshed : Event()
        data class OnRateSuccess(
            val isPositiveRate: Boolean
        ) : Event()
        data class OnNotificationChanged(
            val isChecked: Boolean
        ) : Event()
    }

    /**
     * Parcelize generates the Parcelable code, so each property, including payloadFlow, must be a
     * parcelable-supported type. The defaults are all flags off, a price of 0.0 and the DEFAULT
     * flow.
     */
    @Parcelize
    data class State(
        val notificationIsChecked: Boolean = false,
        val notificationIsVisible: Boolean = false,
        val googlePayMessageIsVisible: Boolean = false,
        val orderPrice: Double = 0.0,
        val isNeedPassport: Boolean = false,
        val payloadFlow: PaymentSuccessArgs.PaymentSuccessFlow = PaymentSuccessArgs.PaymentSuccessFlow.DEFAULT,
        val isLoading: Boolean = false
    ) : Parcelable

    /**
     * OrderInfoFetched carries two values named like State's notificationIsVisible and
     * isNeedPassport. InfoUpdated wraps a whole PaymentSuccessArgs.
     */
    sealed class Result {
        data class InfoUpdated(
            val args: PaymentSuccessArgs
        ) : Result()
        data class OrderInfoFetched(
            val notificationIsVisible: Boolean,
            val isNeedPassport: Boolean
        ) : Result()
        data class NotificationCheckFetched(
            val notificationIsChecked: Boolean
        ) : Result()
        data class Loader(val isVisible: Boolean) : Result()
    }

    sealed class Command {
        object Dismiss : Command()
    }

    /**
     * These are the outputs, the third Store type argument. Both navigation labels carry an order
     * id string, and ProcessError carries a Throwable.
     */
    sealed class Label {
        object Finished : Label()
        object Dismissed : Label()
        object Retry : Label()
        object Closed : Label()
        data class NavigateToMain(val orderId: String) : Label()
        data class NavigateToMainAndNotification(val orderId: String) : Label()
        data class ProcessError(val error: Throwable) : Label()
    }
}
