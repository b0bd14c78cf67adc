/*
 * Builds the list delegate for subscription block rows; it claims only
 * SubscriptionConditionBlockUiModel items and uses ParentInflater and SubscriptionDelegateInit to
 * inflate and bind them.
 */
package app.subscriptions

import app.binding.SubscriptionConditionsBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionConditionBlockUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createSubscriptionDelegate(): AdapterDelegate<List<Identifiable>> =
    adapterDelegateViewBinding<SubscriptionConditionBlockUiModel, Identifiable, SubscriptionConditionsBinding>(
        SubscriptionItemInflater,
        { item, _, _ -> item is SubscriptionConditionBlockUiModel },
        ParentInflater,
        SubscriptionDelegateInit,
    )
