/*
 * Builds the delegate that draws the user's own sent messages with the sender layout. The second
 * lambda claims only user message items. On each bind, the delegate fills in the message text and
 * time and picks a status icon.
 */
package app.chat.attachment

import android.view.LayoutInflater
import app.binding.ChatSenderMessageBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.chat2.ChatUiModel
import app.chat2.MessageStatus
import app.chat2.UserMessageUiModel
import app.di2.TutorialIconRes as Icons
import app.ui.loadResourceWithFade

fun createStatusDelegate() = adapterDelegateViewBinding<UserMessageUiModel, ChatUiModel, ChatSenderMessageBinding>(
    { layoutInflater, parent ->
        ChatSenderMessageBinding.inflate(layoutInflater, parent, false)
    },
    { item, _, _ -> item is UserMessageUiModel },
    { LayoutInflater.from(it.context) },
    {
        bind {
            binding.messageText.text = item.message
            binding.timeText.text = item.messageDate
            // SENDING and SENT share the same check icon. Only READ shows a distinct icon.
            when (item.messageStatus) {
                MessageStatus.SENT -> binding.statusIcon.loadResourceWithFade(Icons.ic_check_rounded)

                MessageStatus.READ -> binding.statusIcon.loadResourceWithFade(Icons.ic_message_read)
                MessageStatus.SENDING -> binding.statusIcon.loadResourceWithFade(Icons.ic_check_rounded)
            }
        }
    })
