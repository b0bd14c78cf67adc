package subscription.payment

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.Dismissed
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentStore.State

/**
 * Returns the same state for every Dismissed message, so this store's State never changes after
 * creation.
 */
internal class SubscriptionPaymentReducer : Reducer<State, Dismissed> {
    override fun State.reduce(result: Dismissed) = this
}
