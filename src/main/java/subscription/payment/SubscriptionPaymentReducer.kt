package subscription.payment

import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Message
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.State
import store2.Reducer

/**
 * The payment sheet's state only carries its arguments, so every message leaves it unchanged.
 */
internal class SubscriptionPaymentReducer : Reducer<State, Message> {
    override fun State.reduce(result: Message): State = this
}
