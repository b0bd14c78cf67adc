/*
 * Setup block for authStubDelegate. It registers no listeners and no bind callback, so the shimmer
 * layout stays as it was inflated for every stub.
 */
package app.adapter.delegates

import app.binding.ShimmerAuthLayoutBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object AuthFooterBinder : (AdapterDelegateViewBindingViewHolder<HomeBlock.AuthStub, ShimmerAuthLayoutBinding>) -> Unit {
    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<HomeBlock.AuthStub, ShimmerAuthLayoutBinding>) {
        // The shimmer placeholder has nothing to bind
    }
}
