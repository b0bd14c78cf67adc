/*
 * Inflates the promo banner row with attachToParent false, because the RecyclerView adds the row
 * view to the parent itself.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemPromoBannerBinding

internal object BannerBindingInflater : (LayoutInflater, ViewGroup) -> ItemPromoBannerBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemPromoBannerBinding {
        return ItemPromoBannerBinding.inflate(layoutInflater, root, false)
    }
}
