/*
 * Loads a remote image into an ImageView with Glide and reports the outcome through callbacks.
 */
package app.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Adapts optional callbacks to Glide's RequestListener; both methods return false so Glide still
 * does its default handling, setting the drawable or error state on the target, after the callback
 * runs.
 */
private fun createRequestListener(
    onReady: ((Drawable?) -> Unit)?,
    onFailed: (() -> Unit)?
): RequestListener<Drawable> = object : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ) = false.also { onFailed?.invoke() }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ) = false.also { onReady?.invoke(resource) }
}

/**
 * Starts an asynchronous load tied to this view; onReady receives the loaded drawable and onFailed
 * runs when Glide reports a failure.
 */
fun ImageView.loadImageInto(
    imageUrl: String,
    onReady: (Drawable?) -> Unit,
    onFailed: () -> Unit
) {
    Glide.with(this)
        .load(imageUrl)
        .listener(createRequestListener(onReady, onFailed))
        .into(this)
}
