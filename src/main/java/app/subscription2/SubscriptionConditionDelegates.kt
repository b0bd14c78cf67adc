/*
 * Builds the delegate for SubscriptionProductUiModel rows in the condition layout: each bind loads
 * the item's url into the image and shows its name as text.
 */
package app.subscription2

import app.binding.SubscriptionConditionBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionProductUiModel
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun conditionDelegate() : AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<SubscriptionProductUiModel, Identifiable, SubscriptionConditionBinding>(
        { layoutInflater, root -> SubscriptionConditionBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.apply {
                ivConditionImage.loadImage(item.url)
                tvCondition.text = item.name
            }
        }
    }
}
