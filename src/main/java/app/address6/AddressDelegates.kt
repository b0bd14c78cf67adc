/*
 * Builds the list row for an AddressItem.Item, showing its address and a default label, and
 * reports taps with the bound item. The flow value is captured once, when the delegate is created,
 * so every row in one adapter uses the same radio behaviour.
 */
package app.address6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.address2.AddressItem
import app.binding.AddressItemBinding
import app.di2.TutorialIconRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import navigation.EntryPoint

fun createAddressDelegate(
    flow: EntryPoint,
    onAddressClicked: (AddressItem.Item) -> Unit
): AdapterDelegate<List<AddressItem>> {
    return adapterDelegateViewBinding<AddressItem.Item, AddressItem, AddressItemBinding>(
        { inflater, parent ->
            AddressItemBinding.inflate(inflater, parent, false)
        }
    ) {
        binding.root.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // item is read when the tap happens, so a recycled holder reports the address it
                // shows at that moment.
                onAddressClicked(item)
            }
        }

        bind {
            binding.tvSubtitleAddress.text = item.address

            // In the EDIT flow the radio group is hidden. In any other flow the icon shows whether
            // the address is selected; for example, isSelected = true gives ic_radio_true.
            if(flow == EntryPoint.EDIT) {
                binding.groupRadioAndSpace.visibility = View.GONE
            } else {
                binding.ivRadioIcon.setImageResource(
                    if (item.isSelected) TutorialIconRes.ic_radio_true else TutorialIconRes.ic_radio_false
                )
            }

            // This is set on every bind because holders are reused; otherwise a recycled row could
            // keep the label from a previous default address.
            binding.tvCaptureDefault.visibility = if(item.isDefault) { View.VISIBLE } else { View.GONE }
        }
    }
}
