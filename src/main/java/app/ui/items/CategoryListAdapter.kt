/*
 * Adapter for order product rows. It registers the product delegate with the caller's click
 * callback, and diffs submitted lists by article and then by equality.
 */
package app.ui.items

import androidx.recyclerview.widget.DiffUtil
import app.order.ui.OrderProductUiModel
import app.adapter.ListAdapterBase

class CategoryListAdapter(
    onItemClickListener: (String) -> Unit
) : ListAdapterBase<OrderProductUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(createDelegate(onItemClickListener))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderProductUiModel>() {
            // Rows are matched by article. A new list holding an existing article updates that row
            // in place instead of adding or removing one.
            override fun areItemsTheSame(
                oldItem: OrderProductUiModel,
                newItem: OrderProductUiModel
            ) = oldItem.article == newItem.article

            override fun areContentsTheSame(
                oldItem: OrderProductUiModel,
                newItem: OrderProductUiModel
            ) = oldItem == newItem
        }
    }
}
