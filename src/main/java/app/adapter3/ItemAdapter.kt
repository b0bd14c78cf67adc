/*
 * A RecyclerView adapter for CityUiModel rows. AsyncListDiffer works out the changes between old
 * and new lists off the main thread. Row views come from the one delegate in ItemDelegateFactory,
 * and a tapped row's item goes to the listener given at construction.
 */
package app.adapter3

import androidx.recyclerview.widget.DiffUtil

import app.ui.model.CityUiModel

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ItemAdapter(
    listener: (CityUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<CityUiModel>(DIFF_CALLBACK) {

    init {
        // Register the row delegate; a click reports the item at the clicked position
        delegatesManager.addDelegate(ItemDelegateFactory.createDelegate { index ->
            listener(items[index])
        })
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CityUiModel>() {
            override fun areItemsTheSame(oldItem: CityUiModel, newItem: CityUiModel): Boolean {
                // Rows with the same id count as one item, so a row whose other fields change is
                // rebound in place instead of removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CityUiModel, newItem: CityUiModel): Boolean {
                // Relies on CityUiModel's equals, so a rebind happens only for fields that equals
                // compares.
                return oldItem == newItem
            }
        }
    }
}
