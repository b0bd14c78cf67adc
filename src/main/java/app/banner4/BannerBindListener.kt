package app.banner4

import app.banner.BannerUiModel
import app.binding.ItemPromoBannerBinding
import app.model4.loadImage
import va.iobyxmoadg_2

internal class BannerBindListener(
    private val binding: ItemPromoBannerBinding,
    private val holder: iobyxmoadg_2<BannerUiModel, ItemPromoBannerBinding>
) : (List<*>) -> Unit {
    /**
     * The payload list is ignored; every bind reloads imageUrl of the holder's current item.
     */
    override fun invoke(it: List<*>) {
        binding.ivBanner.loadImage(holder.kegysxyocb().imageUrl)
    }
}
