/*
 * Builds the list delegate for condition rows from four parts: the row inflater, a type check, the
 * parent inflater and the bind setup.
 */
package app.subscriptions

import app.binding.SubscriptionConditionBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionConditionUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createConditionDelegate(): AdapterDelegate<List<Identifiable>> =
    adapterDelegateViewBinding<SubscriptionConditionUiModel, Identifiable, SubscriptionConditionBinding>(
        ConditionItemInflater,
        { item, _, _ -> item is SubscriptionConditionUiModel },
        ConditionParentInflater,
        ConditionDelegateInit,
    )
