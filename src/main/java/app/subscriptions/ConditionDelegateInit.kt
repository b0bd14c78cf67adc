/*
 * Sets up the condition row holder so that each bind shows the current item's image and
 * description in the row's views.
 */
package app.subscriptions

import app.binding.SubscriptionConditionBinding
import app.subscription.ui.SubscriptionConditionUiModel
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object ConditionDelegateInit: (AdapterDelegateViewBindingViewHolder<SubscriptionConditionUiModel, SubscriptionConditionBinding>) -> Unit {
    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<SubscriptionConditionUiModel, SubscriptionConditionBinding>) {
        // The block runs again on every rebind, so scope.item is read inside it each time rather
        // than captured once.
        scope.bind {
            val binding = scope.binding

            binding.ivConditionImage.loadImage(scope.item.image)
            binding.tvCondition.text = scope.item.description
        }
    }
}
