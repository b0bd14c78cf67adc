/*
 * Builds the adapter delegate for VideoBrineRaUIModel rows. setupBinding runs once per new view
 * holder: it adds a click handler and registers ProductThumbnailUpdater, which then runs on every
 * bind.
 */
package app.galberen.ui

import app.binding.BrineRaVideoBinding
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.videobanner.VideoBrineRaUIModel

fun createClickableProductDelegate(
    listener: (Int) -> Unit
) = adapterDelegateViewBinding<VideoBrineRaUIModel, Identifiable, BrineRaVideoBinding>(
    viewBinding = ProductInflater,
    on = { item, _ , _ -> item is VideoBrineRaUIModel },
    block = {
        binding.setupBinding(this, listener)
    },
    layoutInflater = ProductParentInflater
)

private fun BrineRaVideoBinding.setupBinding(
    scope: AdapterDelegateViewBindingViewHolder<VideoBrineRaUIModel, BrineRaVideoBinding>,
    listener: (Int) -> Unit
) {
    // Created once per holder and reused by every thumbnail load that holder starts.
    val thumbnailListener = ThumbnailLoadListener(this)
    root.setOnClickListener { view ->
        if (scope.bindingAdapterPosition != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            listener.invoke(scope.bindingAdapterPosition)
        }
    }
    scope.bind(
        ProductThumbnailUpdater(
            scope = scope,
            binding = this,
            listener = thumbnailListener
        )
    )
}
