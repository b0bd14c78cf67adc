/*
 * Setup block for headerDelegate. It registers nothing, so the BrandsStub shimmer layout stays as
 * inflated, and rebinding to another stub needs no work.
 */
package app.adapter.delegates

import app.binding.ShimmerBrandsBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object HeaderBinder : (AdapterDelegateViewBindingViewHolder<HomeBlock.BrandsStub, ShimmerBrandsBinding>) -> Unit {
    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<HomeBlock.BrandsStub, ShimmerBrandsBinding>) {
        // The shimmer placeholder has nothing to bind
    }
}
