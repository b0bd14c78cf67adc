/*
 * Fills an image row from the holder's current item each time the row is bound. partialChanges is
 * ignored, so every bind rewrites the whole row.
 */
package app.chat.attachment

import android.view.View
import app.binding.ChatImageReceiverBinding
import app.chat2.OperatorMessageImgUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.loadCircleCrop
import app.ui.loadImage

class ImageAttachmentUpdater(private val scope: AdapterDelegateViewBindingViewHolder<OperatorMessageImgUiModel, ChatImageReceiverBinding>) :
    (List<Any>) -> Unit {

    override fun invoke(partialChanges: List<Any>) {
        with(scope) {
            // Views are set explicitly because a recycled holder keeps whatever the previous bind
            // left.
            binding.attachmentImage.visibility = View.VISIBLE
            binding.attachmentImage.loadImage(item.imageAttachment.url)
            binding.time.text = item.messageDate
            // Only the first message of a group shows the avatar and name. INVISIBLE keeps the
            // avatar's space in the layout, while GONE removes the title's space entirely.
            if (item.topMessage) {
                if (item.avatar.hasAvatar) {
                    binding.avatar.loadCircleCrop(item.avatar.url)
                } else {
                    // Clearing the drawable stops a recycled holder from still showing an earlier
                    // sender's avatar.
                    binding.avatar.setImageDrawable(null)
                }
                binding.avatar.visibility = View.VISIBLE
                binding.managerTitle.visibility = View.VISIBLE
                binding.managerTitle.text = item.name
            } else {
                binding.avatar.visibility = View.INVISIBLE
                binding.managerTitle.visibility = View.GONE
            }
        }
    }
}
