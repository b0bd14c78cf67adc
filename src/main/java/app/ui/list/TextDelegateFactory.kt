/*
 * Builds a delegate that matches VoiceAssistantSenderMessageUiModel items in an Identifiable list
 * and shows each one's message in an inflated VoiceSenderMessageBinding row.
 */
package app.ui.list

import android.view.LayoutInflater
import app.binding.VoiceSenderMessageBinding
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import voiceassistant3.VoiceAssistantSenderMessageUiModel

object TextDelegateFactory {

    /**
     * The row is inflated with attach set to false so the RecyclerView can attach it itself.
     * Payloads are ignored, so every bind rewrites the text of the reused row.
     */
    fun createDelegate(): AdapterDelegate<List<Identifiable>> =
        adapterDelegateViewBinding<VoiceAssistantSenderMessageUiModel, Identifiable, VoiceSenderMessageBinding>(
            viewBinding = { layoutInflater, root ->
                VoiceSenderMessageBinding.inflate(layoutInflater, root, false)
            },
            on = { item, _, _ -> item is VoiceAssistantSenderMessageUiModel },
            block = {
                bind { _ ->
                    binding.message.text = item.message
                }
            },
            layoutInflater = { LayoutInflater.from(it.context) },
        )
}
