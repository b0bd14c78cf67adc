/*
 * Supplies the adapter delegate for cart header rows, which shows each header's text.
 */
package app.recycler

import app.binding.VoiceAssistantCartHeaderBinding
import app.list.diff.Identifiable
import app.voiceassistant.cart.VoiceAssistantCartItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createTextDelegate(): AdapterDelegate<List<Identifiable>> =
    adapterDelegateViewBinding<VoiceAssistantCartItem.HeaderItem, Identifiable, VoiceAssistantCartHeaderBinding>(
        viewBinding = { layoutInflater, root -> VoiceAssistantCartHeaderBinding.inflate(layoutInflater, root, false) },
    ) {
        // Runs on every bind, recycled views included, so the view's text is replaced with the
        // current item's text.
        bind {
            binding.text.text = item.text
        }
    }
