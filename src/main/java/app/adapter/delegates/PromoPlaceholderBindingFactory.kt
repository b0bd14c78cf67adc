/*
 * Inflates the shimmer card binding for discount placeholders without attaching it to the parent,
 * leaving that to RecyclerView.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShimmerCardLayoutBinding

internal object PromoPlaceholderBindingFactory : (LayoutInflater, ViewGroup) -> ShimmerCardLayoutBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): ShimmerCardLayoutBinding = ShimmerCardLayoutBinding.inflate(layoutInflater, root, false)
}
