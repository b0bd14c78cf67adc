/*
 * Inflates the shimmer binding shown for PromoBannerStub items, left unattached because the
 * RecyclerView attaches holder views itself. Root only lends layout params.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShimmerPromoBannersBinding

internal object FooterBindingInflater : (LayoutInflater, ViewGroup) -> ShimmerPromoBannersBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): ShimmerPromoBannersBinding = ShimmerPromoBannersBinding.inflate(layoutInflater, root, false)
}
