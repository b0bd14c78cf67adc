/*
 * A list adapter for ItemTableBrineRaUiModel rows. Its init registers the text-row delegate, and
 * its diff callback lets the base adapter match rows and decide which ones to redraw.
 */
package app.listitems

import app.adapter.ListAdapterBase
import androidx.recyclerview.widget.DiffUtil
import app.table.banner.ItemTableBrineRaUiModel

class TextItemAdapter : ListAdapterBase<ItemTableBrineRaUiModel>(
    diffCallback
) {
    init {
        delegatesManager.addDelegate(TextItemDelegates.createDelegate())
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ItemTableBrineRaUiModel>() {
            override fun areItemsTheSame(oldItem: ItemTableBrineRaUiModel, newItem: ItemTableBrineRaUiModel): Boolean {
                // Row identity is the text alone. For example, a row whose text stays "A" but
                // whose typeFace changes counts as the same item and is then checked by content.
                return oldItem.text == newItem.text
            }

            override fun areContentsTheSame(oldItem: ItemTableBrineRaUiModel, newItem: ItemTableBrineRaUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
