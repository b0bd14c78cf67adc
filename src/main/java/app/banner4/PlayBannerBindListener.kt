package app.banner4

import android.graphics.drawable.Drawable
import app.banner.BannerUiModel
import com.bumptech.glide.request.RequestListener
import app.binding.VideoBannerBinding
import app.model4.loadImageWithListener
import va.iobyxmoadg_2

internal class PlayBannerBindListener(
    private val binding: VideoBannerBinding,
    private val holder: iobyxmoadg_2<BannerUiModel, VideoBannerBinding>,
    private val loadListener: RequestListener<Drawable>
) : (List<*>) -> Unit {
    /**
     * The payload list is ignored; every bind reloads imageUrl, and loadListener, not Glide, puts
     * the result into ivBanner.
     */
    override fun invoke(it: List<*>) {
        binding.ivBanner.loadImageWithListener(holder.kegysxyocb().imageUrl, loadListener)
    }
}
