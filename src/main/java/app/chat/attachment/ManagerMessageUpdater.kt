/*
 * Writes a text-message row from the holder's current item on every bind, ignoring partialChanges.
 * The header handling mirrors ImageAttachmentUpdater, using this layout's view ids.
 */
package app.chat.attachment

import android.view.View
import app.binding.ChatMessageReceiverBinding
import app.chat2.OperatorMessageUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.loadCircleCrop

class ManagerMessageUpdater(private val scope: AdapterDelegateViewBindingViewHolder<OperatorMessageUiModel, ChatMessageReceiverBinding>) :
    (List<Any>) -> Unit {

    override fun invoke(partialChanges: List<Any>) {
        with(scope) {
            binding.tvMessage.visibility = View.VISIBLE
            // Only a top message shows the avatar and name. INVISIBLE keeps the avatar's space in
            // the layout, while GONE drops the title's space.
            if (item.topMessage) {
                if (item.avatar.hasAvatar) {
                    binding.ivAvatar.loadCircleCrop(item.avatar.url)
                } else {
                    // Without clearing, a recycled holder would keep the last avatar it displayed.
                    binding.ivAvatar.setImageDrawable(null)
                }
                binding.ivAvatar.visibility = View.VISIBLE
                binding.tvManagerTitle.visibility = View.VISIBLE
                binding.tvManagerTitle.text = item.name
            } else {
                binding.ivAvatar.visibility = View.INVISIBLE
                binding.tvManagerTitle.visibility = View.GONE
            }

            // Text and time are set on every bind, whether or not the message is a top message.
            binding.tvMessage.text = item.message
            binding.tvTime.text = item.messageDate
        }
    }
}
