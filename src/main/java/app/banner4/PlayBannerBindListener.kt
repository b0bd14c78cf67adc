/*
 * Binds a video banner row: on each bind pass, with payloads ignored, it loads the current item's
 * imageUrl into bannerImage through the holder's one load listener.
 */
package app.banner4

import android.graphics.drawable.Drawable
import app.banner.BannerUiModel
import com.bumptech.glide.request.RequestListener
import app.binding.VideoBannerBinding
import app.ui.loadImageWithListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class PlayBannerBindListener(
    private val binding: VideoBannerBinding,
    private val holder: AdapterDelegateViewBindingViewHolder<BannerUiModel, VideoBannerBinding>,
    private val loadListener: RequestListener<Drawable>
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        // PlayBannerLoadListener sets the ready drawable itself and then reveals playIcon.
        binding.bannerImage.loadImageWithListener(holder.item.imageUrl, loadListener)
    }
}
