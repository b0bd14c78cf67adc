/*
 * Tells DiffUtil that two catalog models are the same entry when their itemId values match, and
 * that nothing changed only when the models are equal.
 */
package app.catalog3

import androidx.recyclerview.widget.DiffUtil
import catalog.ui.CatalogUiModel

class CatalogDiffCallback : DiffUtil.ItemCallback<CatalogUiModel>() {

    override fun areItemsTheSame(oldItem: CatalogUiModel, newItem: CatalogUiModel): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: CatalogUiModel, newItem: CatalogUiModel): Boolean {
        return oldItem == newItem
    }
}
