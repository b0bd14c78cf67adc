/*
 * Builds the list row for an AddressItem.Placeholder, which inflates AddressAddBinding and calls
 * onAddAddressClicked when the row is tapped.
 */
package app.address6

import androidx.recyclerview.widget.RecyclerView
import app.address2.AddressItem
import app.binding.AddressAddBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createAddAddressDelegate(onAddAddressClicked: () -> Unit): AdapterDelegate<List<AddressItem>> {
    return adapterDelegateViewBinding<AddressItem.Placeholder, AddressItem, AddressAddBinding>(
        { inflater, parent ->
            AddressAddBinding.inflate(inflater, parent, false)
        }
    ) {
        binding.root.setOnClickListener {
            // The check skips taps that arrive after the row has left the adapter or before its
            // position is known, so the callback only fires for a row that is still bound.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onAddAddressClicked()
            }
        }
    }
}
