/*
 * Builds the list delegate for the subscription description item. It shows the item's description
 * and a fully underlined, link-style text taken from a string resource; taps on that text report
 * the item's adapter position to the caller's listener. The click listener is attached once in
 * block, when the view holder is created, while bind only refreshes the texts, so rebinding a
 * recycled holder never stacks listeners.
 */
@file:JvmName("LinkDelegateFactory")

package app.subscription2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubscriptionDescriptionBinding
import app.di2.ResourceIds
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionDescriptionUiModel

fun createLinkDelegate(listener: (Int) -> Unit): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<SubscriptionDescriptionUiModel, Identifiable, SubscriptionDescriptionBinding>(
        viewBinding = { layoutInflater, root -> SubscriptionDescriptionBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is SubscriptionDescriptionUiModel },
        block = {
            binding.tvSubscriptionDescriptionRemote.setOnClickListener { onItemClick(listener) }

            bind {
                binding.apply {
                    // The underlined text comes from resources, not from the item; the span runs
                    // from index 0 to its full length with no flags, so every character is
                    // underlined.
                    val content = context.getString(ResourceIds.subscription_description_remote_detail)
                    val spannableString = SpannableString(content)
                    spannableString.setSpan(UnderlineSpan(), 0, content.length, 0)

                    tvSubscriptionDescriptionRemote.text = spannableString
                    tvSubscriptionDescription.text = item.description
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
}

/**
 * Reads the position at click time rather than at bind time, so the reported index follows later
 * moves in the list; NO_POSITION means the holder is no longer tied to an entry, and such clicks
 * are dropped.
 */
private fun AdapterBindingScope<*, *>.onItemClick(listener: (Int) -> Unit) {
    if (adapterPosition != RecyclerView.NO_POSITION) {
        listener(adapterPosition)
    }
}
