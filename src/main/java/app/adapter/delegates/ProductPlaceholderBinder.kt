/*
 * The setup block for the seasonal products shimmer placeholder does nothing, so each stub shows
 * its inflated layout with no data.
 */
package app.adapter.delegates

import app.binding.ShimmerDalriTraBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object ProductPlaceholderBinder :
    (AdapterDelegateViewBindingViewHolder<HomeBlock.SeasonalProductsStub, ShimmerDalriTraBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<HomeBlock.SeasonalProductsStub, ShimmerDalriTraBinding>
    ) = Unit
}
