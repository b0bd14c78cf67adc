/*
 * Binds a restaurant banner row: on every bind pass, payloads or not, it loads the holder's
 * current item imageUrl into the image view.
 */
package app.banner4

import app.banner.BannerUiModel
import app.binding.RestaurantBannerBinding
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ImageBannerBindListener(
    private val binding: RestaurantBannerBinding,
    private val holder: AdapterDelegateViewBindingViewHolder<BannerUiModel, RestaurantBannerBinding>
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        binding.image.loadImage(holder.item.imageUrl)
    }
}
