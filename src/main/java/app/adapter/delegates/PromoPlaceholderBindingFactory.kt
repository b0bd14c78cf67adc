package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShimmerCardBinding2

/**
 * Passes false for attachToRoot because RecyclerView attaches item views itself; passing true
 * would make the inflate call fail.
 */
internal object PromoPlaceholderBindingFactory : (LayoutInflater, ViewGroup) -> ShimmerCardBinding2 {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): ShimmerCardBinding2 = ShimmerCardBinding2.inflate(layoutInflater, root, false)
}
