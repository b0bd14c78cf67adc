/*
 * Displays a mixed list in a RecyclerView through four delegates added to the base adapter's
 * manager. Product clicks reach the optional callback by looking the position up in the current
 * list. The companion's diff callback decides which items count as the same entry during list
 * updates.
 */
package app.zalmelia.products

import androidx.recyclerview.widget.DiffUtil
import cart.header.CartHeaderUiModel
import app.adapter.ListAdapterBase
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel

internal class ObveDexAdapter(
    onClicked: ((ObveDexUiModel) -> Unit)? = null
) : ListAdapterBase<Any>(diffCallback) {

    init {
        delegatesManager.addDelegate(
            ProductAdapterDelegate(
                ProductClickListener(onClicked, this)
            )
        )
            .addDelegate(ProductDelegateFactory.createProductDelegate())
            .addDelegate(createDelegate())
            .addDelegate(TextDelegateFactory.createTextDelegate())
    }

    // Resolves a clicked position to its product and forwards it to the click callback.
    private class ProductClickListener(
        private val onClicked: ((ObveDexUiModel) -> Unit)?,
        private val adapter: ObveDexAdapter
    ) : (Int) -> Unit {
        override fun invoke(position: Int) {
            onItemClick(position)
        }

        /**
         * If onClicked is null, no lookup happens. Otherwise the item at that position must be an
         * ObveDexUiModel, or the cast throws ClassCastException.
         */
        fun onItemClick(position: Int) {
            onClicked?.invoke(
                adapter.items[position] as ObveDexUiModel
            )
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Only two same-typed pairs can match, by id or by header text. Any other pair,
                // such as mixed types, counts as different items.
                return when {
                    oldItem is ObveDexUiModel && newItem is ObveDexUiModel ->
                        oldItem.id == newItem.id
                    oldItem is CartHeaderUiModel && newItem is CartHeaderUiModel ->
                        oldItem.header == newItem.header
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Uses the items' own equals. DiffUtil calls this only for pairs that
                // areItemsTheSame accepted.
                return oldItem == newItem
            }
        }
    }
}
