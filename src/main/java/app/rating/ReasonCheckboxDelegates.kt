/*
 * Builds the adapter delegate that shows one reason as a checkbox and reports its id with the new
 * checked state.
 */
package app.rating

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.RateReasonItemBinding
import ui.items.BaseItemUiModel
import ui.items.ReasonItemUiModel

fun createReasonDelegate(reasonChangeCallback: (Pair<String, Boolean>) -> Unit):
        AdapterDelegate<List<BaseItemUiModel>> =
    adapterDelegateViewBinding<ReasonItemUiModel, BaseItemUiModel, RateReasonItemBinding>(
        { layoutInflater, root ->
            RateReasonItemBinding.inflate(layoutInflater, root, false)
        }
    ) {
        // Item is read when the listener fires, so the reported id belongs to whichever item is
        // bound at that moment.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            reasonChangeCallback(Pair(item.id, isChecked))
        }
        bind {
            binding.checkBox.text = item.reason
            // Setting isChecked here fires the listener above whenever the state actually changes.
            binding.checkBox.isChecked = item.isChecked
        }
    }
