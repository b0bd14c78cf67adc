/*
 * Supplies the adapter delegate that renders VoiceAssistantCartItem.EmptyItem entries with a fixed
 * inflated layout.
 */
package app.recycler

import app.binding.VoiceAssistantCartEmptyBinding
import app.list.diff.Identifiable
import app.voiceassistant.cart.VoiceAssistantCartItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Inflates with attachToParent false because RecyclerView attaches item views itself; the layout
 * carries no data, so no bind block is registered.
 */
fun createDividerDelegate(): AdapterDelegate<List<Identifiable>> =
    adapterDelegateViewBinding<VoiceAssistantCartItem.EmptyItem, Identifiable, VoiceAssistantCartEmptyBinding>(
        viewBinding = { layoutInflater, root -> VoiceAssistantCartEmptyBinding.inflate(layoutInflater, root, false) },
    ) {
        // static layout, nothing to bind
    }
