/*
 * Shows a chat message list in which each item kind is drawn by its own registered delegate. Two
 * image delegates report a tapped position. The adapter maps that position back to its model and
 * passes the image URL to the caller's full-size callback. The diff callback lets list updates
 * animate per message.
 */
package app.chat.attachment

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListAdapterBase
import app.chat2.ChatUiModel
import app.chat2.OperatorMessageImgUiModel
import app.chat2.UserMessageImgUiModel

class MessageAdapter(openFullSizeImageCallback: (String) -> Unit) :
    ListAdapterBase<ChatUiModel>(diffCallback) {

    init {
        delegatesManager.addDelegate(createInfoMessageDelegate())
            .addDelegate(createManagerMessageDelegate())
            .addDelegate(createImageAttachmentDelegate {
                // The position must hold an operator image model, or this cast throws a
                // ClassCastException.
                val imgRes = items[it] as OperatorMessageImgUiModel
                openFullSizeImageCallback(imgRes.imageAttachment.url)
            })
            .addDelegate(createStatusDelegate())
            .addDelegate(AttachmentAdapterDelegate.createAttachmentDelegate {
                // Here the position must hold a user image model instead.
                val imgRes = items[it] as UserMessageImgUiModel
                openFullSizeImageCallback(imgRes.imageAttachment.url)
            })
            .addDelegate(shopAdapterDelegate())
            .addDelegate(productAdapterDelegate())
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ChatUiModel>() {
            // Matching ids mean the same message, even when its text or status has changed.
            override fun areItemsTheSame(oldItem: ChatUiModel, newItem: ChatUiModel) =
                oldItem.id == newItem.id

            // When the ids match but the models differ, the row is rebound rather than replaced.
            override fun areContentsTheSame(oldItem: ChatUiModel, newItem: ChatUiModel) =
                oldItem == newItem
        }
    }

}
