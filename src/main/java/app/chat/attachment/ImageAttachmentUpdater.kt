package app.chat.attachment

import android.view.View
import app.binding.ChatImageReceiverBinding
import app.chat2.OperatorMessageImgUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.model4.loadCircleCrop
import app.model4.loadImage

class ImageAttachmentUpdater(private val scope: AdapterDelegateViewBindingViewHolder<OperatorMessageImgUiModel, ChatImageReceiverBinding>) :
    (List<Any>) -> Unit {

    /**
     * Each bind resets the image and header views, since a recycled holder may keep the previous
     * message's state.
     */
    override fun invoke(partialChanges: List<Any>) {
        with(scope) {
            binding.ivAttachmentImage.visibility = View.VISIBLE
            binding.ivAttachmentImage.loadImage(item.imageAttachment.url)
            binding.tvTime.text = item.messageDate
            if (item.isTopMessage) {
                if (item.avatar.hasAvatarUrl) {
                    binding.ivAvatar.loadCircleCrop(item.avatar.avatarUrl)
                }
                binding.ivAvatar.visibility = View.VISIBLE
                binding.tvManagerTitle.visibility = View.VISIBLE
                binding.tvManagerTitle.text = item.name
            } else {
                // INVISIBLE keeps the avatar's width so grouped images stay aligned; GONE removes
                // the title's space.
                binding.ivAvatar.visibility = View.INVISIBLE
                binding.tvManagerTitle.visibility = View.GONE
            }
        }
    }
}
