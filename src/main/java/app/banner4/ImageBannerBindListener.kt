package app.banner4

import app.banner.BannerUiModel
import app.binding.RestaurantBannerBinding
import app.model4.loadImage
import va.iobyxmoadg_2

internal class ImageBannerBindListener(
    private val binding: RestaurantBannerBinding,
    private val holder: iobyxmoadg_2<BannerUiModel, RestaurantBannerBinding>
) : (List<*>) -> Unit {
    /**
     * The payload list is ignored; every bind reloads imageUrl of the holder's current item.
     */
    override fun invoke(it: List<*>) {
        binding.ivBanner.loadImage(holder.kegysxyocb().imageUrl)
    }
}
