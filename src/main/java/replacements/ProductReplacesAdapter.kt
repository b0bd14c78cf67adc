/*
 * Runs a list adapter over EditOrderResult items, drawn by the single delegate from
 * createDelegate. The diff matches items by product article. It sends an ItemChange.Changed
 * payload when only the replacement list needs to be redrawn.
 */
package replacements

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListAdapterBase
import app.order.ui.EditOrderResult

class ProductReplacesAdapter(
    onReplaceClickListener: (String, String) -> Unit,
    onDeleteReplacesBtnListener: (String) -> Unit,
    onItemClickListener: (String) -> Unit
) : ListAdapterBase<EditOrderResult>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<EditOrderResult>() {
            // Two items are the same entry when their product article strings are equal, even if
            // other fields differ.
            override fun areItemsTheSame(
                oldItem: EditOrderResult,
                newItem: EditOrderResult
            ) = oldItem.product.article == newItem.product.article

            // Collects change markers and returns null instead of an empty list. For example, when
            // only the price changed, replaces compare equal and the result is null.
            override fun getChangePayload(
                oldItem: EditOrderResult,
                newItem: EditOrderResult
            ): Any? {

                val changes = mutableListOf<Any>()

                if (oldItem.replaces != newItem.replaces)
                    changes.add(ItemChange.Changed)

                return changes.ifEmpty { null }
            }

            // Contents are compared with ==, so any difference, not just in replaces, marks the
            // item as changed.
            override fun areContentsTheSame(
                oldItem: EditOrderResult,
                newItem: EditOrderResult
            ) = oldItem == newItem
        }
    }

    /**
     * Registers the one delegate, which passes the three constructor callbacks straight through to
     * createDelegate.
     */
    init {
        delegatesManager.addDelegate(
            createDelegate(
                onReplaceClickListener,
                onDeleteReplacesBtnListener,
                onItemClickListener
            )
        )
    }
}
