/*
 * Inflates the image-message row layout into its view binding without attaching it to the parent,
 * because RecyclerView adds the row itself.
 */
package app.chat.attachment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ChatImageReceiverBinding

object ImageAttachmentBindingInflater : (LayoutInflater, ViewGroup) -> ChatImageReceiverBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ChatImageReceiverBinding =
        ChatImageReceiverBinding.inflate(layoutInflater, root, false)
}
