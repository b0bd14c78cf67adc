/*
 * Shows CatalogUiModel items as checkable sub-category buttons and maps each clicked position back
 * to its item for the caller's listener. DiffUtil matches rows by itemId and then compares whole
 * items.
 */
package app.adapter2

import app.adapter.ListAdapterBase
import androidx.recyclerview.widget.DiffUtil
import catalog.ui.CatalogUiModel

class ItemAdapter(listener: (CatalogUiModel) -> Unit) :
    ListAdapterBase<CatalogUiModel>(diffCallback) {

    // Each sub-category is a checkable button; a click reports the item at the clicked position.
    init {
        delegatesManager.addDelegate(checkableItemDelegate { position -> listener(items[position]) })
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CatalogUiModel>() {
            override fun areItemsTheSame(
                oldItem: CatalogUiModel,
                newItem: CatalogUiModel
            ): Boolean {
                // Rows with the same itemId count as one row, so a new title or checked state
                // updates that row in place instead of removing it and inserting a new one.
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(
                oldItem: CatalogUiModel,
                newItem: CatalogUiModel
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    init {
        delegatesManager.addDelegate(checkableItemDelegate { position ->
            listener(items[position])
        })
    }
}
