/*
 * Declares the contract of a store that takes page-lifecycle and navigation events, keeps a URL
 * and a payment-finished flag as state, and emits one-off labels. Update and Output are declared
 * alongside but are not among the Store's type parameters.
 */
package ru.caldefen.domain.feature.brireren.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.model.payload.RateOrderPayload

interface BrireRenStore :
    Store<BrireRenStore.Event, BrireRenStore.State, BrireRenStore.Label> {

    /**
     * Both fields have defaults, so State() starts with an empty URL and an unfinished payment;
     * Parcelable lets it be saved and restored.
     */
    @Parcelize
    data class State(
        val url: String = "",
        val isPaymentFinished: Boolean = false
    ) : Parcelable

    sealed class Event {
        object PageStarted : Event()
        object PageLoaded : Event()
        object Back : Event()
        object Reload : Event()
        object Retry : Event()
        data class OnReceivedError(val description: String) : Event()
    }

    sealed class Update {
        data class SiteUpdated(val url: String) : Update()
        object Refresh : Update()
    }

    sealed class Label {
        data class ShowSnackbarMessage(val description: String) : Label()
        /**
         * Pairs the success arguments with an order-rating payload in a single label.
         */
        data class OnPaymentSuccess(
            val paymentSuccessArgs: PaymentSuccessArgs,
            val rateOrderPayload: RateOrderPayload
        ) : Label()

        data class ProcessError(val error: Throwable) : Label()

        object Dismiss : Label()
        object Close : Label()
    }

    sealed class Output {
        object Finish : Output()
    }
}
