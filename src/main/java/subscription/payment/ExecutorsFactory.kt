package subscription.payment

import app.mvi.exec.SuspendDelegationExecutor
import com.arkivanov.mvikotlin.core.store.Executor
import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Action
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Action.OnCardClicked
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Action.OnCloseClicked
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Action.OnGooglePayClicked
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Action.OnSberPayClicked
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Action.OnSbpClicked
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Dismissed
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Effect
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Effect.Completed
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Effect.PaymentMethodChosen
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Placeholder
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.State
import subscription2.PaymentMethod.CARD
import subscription2.PaymentMethod.GOOGLE_PAY
import subscription2.PaymentMethod.SBER_PAY
import subscription2.PaymentMethod.SPB

internal class ExecutorsFactory(
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Intents only emit effects; no message ever reaches the reducer, so State stays as it was
     * built by the store factory.
     */
    private class PaymentExecutor(
        dispatchersProvider: DispatchersProvider
    ) : SuspendDelegationExecutor<Action, Placeholder, State, Dismissed, Effect>(
        dispatchersProvider = dispatchersProvider
    ) {

        override suspend fun executeIntent(
            intent: Action,
            getState: () -> State
        ) = when (intent) {
            // Closing emits Cancelled, a different effect from Completed, which the Sber Pay
            // branch sends.
            OnCloseClicked -> emit(Effect.Cancelled)
            OnCardClicked -> emit(PaymentMethodChosen(CARD))
            OnGooglePayClicked -> emit(PaymentMethodChosen(GOOGLE_PAY))
            // The Sbp click maps to the SPB payment method constant; the names differ but this is
            // the pairing used.
            OnSbpClicked -> emit(PaymentMethodChosen(SPB))
            is OnSberPayClicked -> selectPaymentMethod(intent.isSberInstalled)
            else -> Unit
        }

        /**
         * With the Sber app installed, Sber Pay is chosen; without it, Completed is emitted and no
         * method is chosen.
         */
        private suspend fun selectPaymentMethod(isSberInstalled: Boolean) {
            if (isSberInstalled) {
                emit(PaymentMethodChosen(SBER_PAY))
            } else {
                emit(Completed)
            }
        }
    }

    /**
     * Returns a factory, so every store created gets its own fresh PaymentExecutor.
     */
    fun provideExecutor(): () -> Executor<Action, Placeholder, State, Dismissed, Effect> =
        { PaymentExecutor(dispatchersProvider) }
}
