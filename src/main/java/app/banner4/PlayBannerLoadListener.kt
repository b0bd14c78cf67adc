package app.banner4

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.binding.VideoBannerBinding

internal class PlayBannerLoadListener(
    private val binding: VideoBannerBinding
) : RequestListener<Drawable> {
    // The failure is reported as handled; the play icon stays hidden
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning true stops Glide from passing the failure to the target, so no error drawable
        // is set.
        return true
    }

    // Sets the image itself and reveals the play icon only once the image is there
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        binding.bannerImage.setImageDrawable(resource)
        binding.playIcon.setVisibility(View.VISIBLE)
        // Returning true stops Glide from setting the resource on the target, which is why it is
        // set by hand.
        return true
    }
}
