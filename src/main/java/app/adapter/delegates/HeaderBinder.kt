package app.adapter.delegates

import app.binding.ShimmerBrandsBinding
import app.home.blocks.HomeBlock
import va.iobyxmoadg_2

/**
 * Used in place of a bind block, so stub items never read their data.
 */
internal object HeaderBinder : (iobyxmoadg_2<HomeBlock.BrandsStub, ShimmerBrandsBinding>) -> Unit {
    override fun invoke(scope: iobyxmoadg_2<HomeBlock.BrandsStub, ShimmerBrandsBinding>) {
        // The shimmer placeholder has nothing to bind
    }
}
