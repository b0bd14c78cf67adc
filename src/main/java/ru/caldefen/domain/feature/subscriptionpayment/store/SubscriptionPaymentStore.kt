/*
 * Declares a payment-method store contract: actions go in, a parcelable State describes the
 * screen, and one-shot Effect values report outcomes, all bound together through the generic Store
 * from store2.
 */
package ru.caldefen.domain.feature.subscriptionpayment.store

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import store2.Store
import subscription2.PaymentMethod

interface SubscriptionPaymentStore : Store<SubscriptionPaymentStore.Action, SubscriptionPaymentStore.State, SubscriptionPaymentStore.Effect> {
    /**
     * Parcelize generates the Parcelable code, so the whole State, dates included, can be saved
     * and restored by Android.
     */
    @Parcelize
    data class State(
        val startDate: LocalDate?,
        val endDate: LocalDate?,
        val isCardAvailable: Boolean,
        val isSpbAvailable: Boolean,
        val isGooglePayAvailable: Boolean,
        val isSberPayAvailable: Boolean,
        val subscriptionId: String,
        val totalPrice: Double,
    ) : Parcelable

    sealed class Action {
        object Initialize : Action()
        object Retry : Action()
        object OnGooglePayClicked : Action()
        /**
         * The caller supplies whether the Sber app is installed; the store only receives that
         * flag.
         */
        data class OnSberPayClicked(val isSberInstalled: Boolean) : Action()
        object OnCardClicked : Action()
    }

    class Message

    object Bootstrap

    sealed class Effect {
        data class PaymentMethodChosen(val method: PaymentMethod) : Effect()

        data class ProcessError(val error: Throwable) : Effect()

        object Completed : Effect()

        object Dismissed : Effect()

        object Cancelled : Effect()
    }
}
