/*
 * Serves as the placeholder delegate's setup block. Returning Unit registers no bind lambda, so
 * the shimmer layout stays as inflated for every PromoBannerStub item.
 */
package app.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.ShimmerPromoBannersBinding
import app.home.blocks.HomeBlock

// Placeholder items have nothing to bind.
internal object FooterItemBinder :
    (AdapterDelegateViewBindingViewHolder<HomeBlock.PromoBannerStub, ShimmerPromoBannersBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeBlock.PromoBannerStub, ShimmerPromoBannersBinding>) = Unit
}
