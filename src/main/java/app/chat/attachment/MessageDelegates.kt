package app.chat.attachment

import android.view.LayoutInflater
import app.binding.ChatSenderMessageBinding
import app.chat2.ChatUiModel
import app.chat2.MessageStatus
import app.chat2.UserMessageUiModel
import app.di2.Icons
import app.ui.loadResourceWithFade

fun createStatusDelegate() = adapterDelegateViewBinding<UserMessageUiModel, ChatUiModel, ChatSenderMessageBinding>(
    { layoutInflater, parent ->
        ChatSenderMessageBinding.inflate(layoutInflater, parent, false)
    },
    { item, _, _ -> item is UserMessageUiModel },
    {
        // Runs on every rebind of a recycled view, so each field and the status icon are reset
        // here.
        onBind {
            binding.messageText.text = item.message
            binding.timeText.text = item.messageDate
            // SENT and SENDING show the same check icon, so only READ is visibly different.
            when (item.messageStatus) {
                MessageStatus.SENT -> loadResourceWithFade(
                    binding.ivStatusIcon,
                    Icons.ic_check_rounded
                )

                MessageStatus.READ -> loadResourceWithFade(binding.ivStatusIcon, Icons.ic_message_read)
                MessageStatus.SENDING -> loadResourceWithFade(
                    binding.ivStatusIcon,
                    Icons.ic_check_rounded
                )
            }
        }
    }, { LayoutInflater.from(it.context) })
