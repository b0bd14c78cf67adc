/*
 * Binds a promo banner row: on every bind pass, payloads or not, it loads the holder's current
 * item imageUrl into promoImage.
 */
package app.banner4

import app.banner.BannerUiModel
import app.binding.ItemPromoBannerBinding
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class BannerBindListener(
    private val binding: ItemPromoBannerBinding,
    private val holder: AdapterDelegateViewBindingViewHolder<BannerUiModel, ItemPromoBannerBinding>
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        binding.promoImage.loadImage(holder.item.imageUrl)
    }
}
