/*
 * Builds the list delegate that shows a SubscriptionTextDividerUiModel as a text divider,
 * inflating SubscriptionDividerBinding and writing the item's header into its single text view.
 */
@file:JvmName("TitleDelegateFactory")

package app.subscription2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import app.binding.SubscriptionDividerBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionTextDividerUiModel

fun createTitleDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<SubscriptionTextDividerUiModel, Identifiable, SubscriptionDividerBinding>(
        viewBinding = { layoutInflater, root -> SubscriptionDividerBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is SubscriptionTextDividerUiModel },
        block = {
            bind {
                // The text is reassigned on every bind, so a recycled divider never keeps the
                // previous item's header.
                binding.dividerText.text = item.header
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
}
