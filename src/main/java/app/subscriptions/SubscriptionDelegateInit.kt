/*
 * Binds a subscription block row: it formats the price with a string resource chosen by
 * subscription kind, then shows the block's conditions in a nested list backed by a new
 * SubscriptionAdapter on every bind.
 */
package app.subscriptions

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SubscriptionConditionsBinding
import app.di2.ResourceIds
import app.subscription.ui.SubscriptionConditionBlockUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import subscription2.SubscriptionKind

object SubscriptionDelegateInit: (AdapterDelegateViewBindingViewHolder<SubscriptionConditionBlockUiModel, SubscriptionConditionsBinding>) -> Unit {
    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<SubscriptionConditionBlockUiModel, SubscriptionConditionsBinding>) {
        scope.bind {
            val binding = scope.binding

            binding.tvPrice.text = scope.context.resources.getString(
                when (scope.item.ticketType) {
                    SubscriptionKind.COFFEE -> ResourceIds.price_format
                    SubscriptionKind.SPAR_PRIME -> ResourceIds.price_format_per_month
                },
                scope.item.price.toInt().toString()
            )
            val adapter = SubscriptionAdapter().also {
                it.items = scope.item.conditions
            }

            // LinearLayoutManager defaults to a vertical list.
            binding.rvConditions.layoutManager = LinearLayoutManager(scope.context)
            binding.rvConditions.adapter = adapter
        }
    }
}
