/*
 * Glide request listener that sets the loaded drawable on the row's thumbnail and shows the play
 * icon. Both callbacks return true, which keeps Glide from updating the target itself.
 */
package app.galberen.ui

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.BrineRaVideoBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ThumbnailLoadListener(
    private val binding: BrineRaVideoBinding
) : RequestListener<Drawable> {
    /**
     * Marking the failure as handled means no error drawable is set, and the play icon stays as it
     * was.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = true

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // The play icon is shown only once a thumbnail has loaded
        binding.thumbnail.setImageDrawable(resource)
        binding.playIcon.visibility = View.VISIBLE
        return true
    }
}
