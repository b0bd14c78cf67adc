package subscription.payment

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Action
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Bootstrap
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Effect
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Message
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.State
import store2.StoreExecutor
import subscription2.PaymentMethod.CARD
import subscription2.PaymentMethod.GOOGLE_PAY
import subscription2.PaymentMethod.SBER_PAY
import subscription2.PaymentMethod.SPB

/**
 * Turns the payment sheet's taps into effects. The store's actions are read by what they do:
 * Initialize is the close tap (the sheet is cancelled) and Retry the fast payment system (SBP)
 * tap; card, Google Pay and SberPay keep their names. The sheet keeps no data of its own, so
 * nothing is dispatched.
 */
class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {

    private class PaymentExecutor(
        dispatchersProvider: AppDispatchers
    ) : SuspendDelegationExecutor<Action, Bootstrap, State, Message, Effect>(dispatchersProvider) {

        override suspend fun handleIntent(intent: Action, getState: () -> State) {
            when (intent) {
                Action.Initialize -> publish(Effect.Cancelled)
                Action.OnCardClicked -> publish(Effect.PaymentMethodChosen(CARD))
                Action.OnGooglePayClicked -> publish(Effect.PaymentMethodChosen(GOOGLE_PAY))
                Action.Retry -> publish(Effect.PaymentMethodChosen(SPB))
                is Action.OnSberPayClicked -> selectPaymentMethod(intent.isSberInstalled)
            }
        }

        /**
         * SberPay is chosen only when the Sber app is installed; otherwise the sheet completes
         * and the screen shows the availability dialog instead.
         */
        private suspend fun selectPaymentMethod(isSberInstalled: Boolean) {
            if (isSberInstalled) {
                publish(Effect.PaymentMethodChosen(SBER_PAY))
            } else {
                publish(Effect.Completed)
            }
        }
    }

    fun provideExecutor(): () -> StoreExecutor<Action, Bootstrap, State, Message, Effect> =
        { PaymentExecutor(dispatchersProvider) }
}
