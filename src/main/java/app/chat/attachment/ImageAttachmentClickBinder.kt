/*
 * Sets up each image-row view holder once, when the delegate creates it. A tap on the picture
 * reports the row's current adapter position to the supplied callback. An ImageAttachmentUpdater
 * is registered as the bind block, so the row's content is rewritten on every bind.
 */
package app.chat.attachment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatImageReceiverBinding
import app.chat2.OperatorMessageImgUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ImageAttachmentClickBinder(
    private val openFullSizeImageCallback: (position: Int) -> Unit
) : (AdapterDelegateViewBindingViewHolder<OperatorMessageImgUiModel, ChatImageReceiverBinding>) -> Unit {

    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<OperatorMessageImgUiModel, ChatImageReceiverBinding>) {
        setupClickListener(scope)
    }

    private fun setupClickListener(scope: AdapterDelegateViewBindingViewHolder<OperatorMessageImgUiModel, ChatImageReceiverBinding>) {
        with(scope) {
            // The listener is attached once per holder and reads the position only at tap time, so
            // it stays correct after rows are inserted, removed or moved.
            binding.attachmentImage.setOnClickListener { view -> onImageClicked(scope, openFullSizeImageCallback, view) }
            bind(ImageAttachmentUpdater(scope))
        }
    }

    private fun onImageClicked(
        scope: AdapterDelegateViewBindingViewHolder<OperatorMessageImgUiModel, ChatImageReceiverBinding>,
        openFullSizeImageCallback: (position: Int) -> Unit,
        view: View
    ) {
        // A holder that has been removed or is not yet bound reports NO_POSITION (-1); skipping it
        // keeps the callback from receiving an invalid index.
        if (scope.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            openFullSizeImageCallback.invoke(scope.bindingAdapterPosition)
        }
    }
}
