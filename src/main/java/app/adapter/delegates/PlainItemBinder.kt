/*
 * Serves as the subscription placeholder's setup block. It registers no bind lambda, so
 * SeasonTicketShimmerBinding stays exactly as inflated for each SubscriptionBannerStub item.
 */
package app.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.SeasonTicketShimmerBinding
import app.home.blocks.HomeBlock

// Placeholder items have nothing to bind.
internal object PlainItemBinder :
    (AdapterDelegateViewBindingViewHolder<HomeBlock.SubscriptionBannerStub, SeasonTicketShimmerBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeBlock.SubscriptionBannerStub, SeasonTicketShimmerBinding>) = Unit
}
