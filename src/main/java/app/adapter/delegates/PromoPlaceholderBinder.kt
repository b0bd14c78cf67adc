/*
 * The setup block for the discount shimmer placeholder binds nothing, so every DiscountStub shows
 * the same static layout however often it is rebound.
 */
package app.adapter.delegates

import app.binding.ShimmerCardLayoutBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object PromoPlaceholderBinder :
    (AdapterDelegateViewBindingViewHolder<HomeBlock.DiscountStub, ShimmerCardLayoutBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeBlock.DiscountStub, ShimmerCardLayoutBinding>) = Unit
}
