/*
 * Shows promotion catalog entries in a list through one adapter delegate built from the two click
 * callbacks. The diff callback treats two entries as the same row when their names match, and
 * redraws a row when the entries are not equal.
 */
package app.promotion4

import androidx.recyclerview.widget.DiffUtil
import app.order.ui.DisplayItem
import app.adapter.ListAdapterBase
import promotion.catalog.PromotionCatalogItemUiModel

class PromotionAdapter(
    onActivateClicked: (PromotionCatalogItemUiModel) -> Unit,
    onItemClicked: (PromotionCatalogItemUiModel) -> Unit
) : ListAdapterBase<DisplayItem>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisplayItem>() {
            override fun areItemsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean {
                return when {
                    // A pair where either side is not a promotion entry is never the same row, so
                    // that row is replaced rather than updated.
                    oldItem is PromotionCatalogItemUiModel && newItem is PromotionCatalogItemUiModel -> {
                        oldItem.name == newItem.name }
                    else -> false }
            }

            override fun areContentsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean {
                return oldItem == newItem }
        }
    }

    init {
        delegatesManager.addDelegate(
            createPromotionDelegate(onActivateClicked, onItemClicked)
        )
    }
}
