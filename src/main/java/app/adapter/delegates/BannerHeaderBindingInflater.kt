/*
 * Inflates the filled promo banner's binding without attaching it, because the RecyclerView adds
 * holder views itself. Root only supplies layout params.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PromoBannerItemBinding

internal object BannerHeaderBindingInflater : (LayoutInflater, ViewGroup) -> PromoBannerItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): PromoBannerItemBinding = PromoBannerItemBinding.inflate(layoutInflater, root, false)
}
