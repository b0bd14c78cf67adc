/*
 * Runs on each bind of a product row and starts a thumbnail load for the bound item, ignoring
 * payloads. Both branches pass the shared listener, and that listener is what applies the image.
 */
package app.galberen.ui

import android.graphics.drawable.Drawable
import app.binding.BrineRaVideoBinding
import app.di2.TutorialIconRes
import app.ui.loadImageWithListener
import app.ui.loadResourceWithListener
import com.bumptech.glide.request.RequestListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.videobanner.VideoBrineRaUIModel

internal class ProductThumbnailUpdater(
    private val scope: AdapterDelegateViewBindingViewHolder<VideoBrineRaUIModel, BrineRaVideoBinding>,
    private val binding: BrineRaVideoBinding,
    private val listener: RequestListener<Drawable>
) : Function1<List<Any>, Unit> {
    override fun invoke(items: List<Any>) {
        updateThumbnail(items)
    }

    private fun updateThumbnail(items: List<Any>) {
        // With no URL, the bundled placeholder is loaded instead, still through the listener, so
        // the play icon appears for it too.
        if (scope.item.thumbnailUrl.isEmpty()) {
            binding.thumbnail.loadResourceWithListener(TutorialIconRes.product_placeholder, listener)
        } else {
            binding.thumbnail.loadImageWithListener(scope.item.thumbnailUrl, listener)
        }
    }
}
