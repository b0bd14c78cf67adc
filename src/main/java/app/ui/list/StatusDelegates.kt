/*
 * Builds a list adapter delegate that shows voice assistant receiver messages by inflating their
 * view binding and writing the message text into it. The private objects supply the inflater, the
 * binding factory and the bind block that the library's DSL calls.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.VoiceReceiverMessageBinding
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import voiceassistant3.VoiceAssistantReceiverMessageUiModel

object StatusDelegates {

    /**
     * The on predicate accepts only receiver message items, so this delegate skips any other
     * Identifiable in the list.
     */
    fun createStatusDelegate(): AdapterDelegate<List<Identifiable>> =
        adapterDelegateViewBinding<VoiceAssistantReceiverMessageUiModel, Identifiable, VoiceReceiverMessageBinding>(
            viewBinding = BindingInflater,
            block = DelegateConfigurer::configure,
            on = { item, _, _ -> item is VoiceAssistantReceiverMessageUiModel },
            layoutInflater = LayoutInflaterProvider
        )

    private object BindingInflater : (LayoutInflater, ViewGroup) -> VoiceReceiverMessageBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            root: ViewGroup
        ): VoiceReceiverMessageBinding {
            // attachToParent is false because the RecyclerView attaches the row view itself.
            return VoiceReceiverMessageBinding.inflate(layoutInflater, root, false)
        }
    }

    private object DelegateConfigurer {
        fun configure(source: AdapterDelegateViewBindingViewHolder<VoiceAssistantReceiverMessageUiModel, VoiceReceiverMessageBinding>) {
            // The bind block runs on every bind, so after recycling the text follows the item the
            // holder currently holds.
            source.bind {
                source.binding.tvMessage.text = source.item.message
            }
        }
    }

    private object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            // The parent's context is used so the row inflates with that view's theme.
            return LayoutInflater.from(parent.context)
        }
    }
}
