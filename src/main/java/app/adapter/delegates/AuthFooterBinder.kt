package app.adapter.delegates

import app.binding.ShimmerAuthLayoutBinding
import app.home.blocks.HomeBlock
import va.iobyxmoadg_2

/**
 * This bind step for AuthStub ignores its scope, so placeholders show no data.
 */
internal object AuthFooterBinder : (iobyxmoadg_2<HomeBlock.AuthStub, ShimmerAuthLayoutBinding>) -> Unit {
    override fun invoke(scope: iobyxmoadg_2<HomeBlock.AuthStub, ShimmerAuthLayoutBinding>) {
        // The shimmer placeholder has nothing to bind
    }
}
