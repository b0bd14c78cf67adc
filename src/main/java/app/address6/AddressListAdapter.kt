/*
 * Shows an address list through ordered adapter delegates, with list changes computed off the main
 * thread by AsyncListDifferDelegationAdapter using DIFF_CALLBACK. The flow and both click
 * callbacks are passed to the delegates when the adapter is built.
 */
package app.address6

import androidx.recyclerview.widget.DiffUtil
import app.address2.AddressItem
import app.ui.list2.BindingInflater
import app.ui.list2.InflaterFromParent
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import navigation.EntryPoint

class AddressListAdapter(
    flow: EntryPoint,
    onAddressClicked: (AddressItem.Item) -> Unit,
    onAddAddressClicked: () -> Unit): AsyncListDifferDelegationAdapter<AddressItem>(
        DIFF_CALLBACK
    ) {
    init {
        // The delegates manager tries delegates in the order they were added. Address rows and the
        // placeholder match first, and the last delegate, whose bind block is empty, takes
        // whatever is left.
        delegatesManager.addDelegate(createAddressDelegate(flow, onAddressClicked))
            .addDelegate(createAddAddressDelegate(onAddAddressClicked))
            .addDelegate(
                adapterDelegateViewBinding<AddressItem, AddressItem, _>(
                    BindingInflater,
                    // Also accepts null items
                    on = { item, _, _ -> item == null || item is AddressItem },
                    layoutInflater = InflaterFromParent
                ) {}
            )
    }

    private companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AddressItem>() {
            override fun areItemsTheSame(
                oldItem: AddressItem,
                newItem: AddressItem
            ): Boolean {
                // Two Items with the same id count as the same row even if their fields changed;
                // for example, id 5 moving from unselected to selected is rebound in place instead
                // of removed and re-added. Any other pair only matches if it is the very same
                // instance.
                return if(oldItem is AddressItem.Item && newItem is AddressItem.Item) {
                    oldItem.id == newItem.id
                } else {
                    oldItem === newItem
                }
            }

            override fun areContentsTheSame(
                oldItem: AddressItem,
                newItem: AddressItem
            ): Boolean {
                // Uses equals, so any field difference between matched rows triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
