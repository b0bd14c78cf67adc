package replacements

import androidx.recyclerview.widget.DiffUtil
import app.order.ui.ProductReplaceModelUi
import ua.ListAdapterBase

class ProductReplacesAdapter(
    onReplaceClickListener: (String, String) -> Unit,
    onDeleteReplacesBtnListener: (String) -> Unit,
    onItemClickListener: (String) -> Unit
) : ListAdapterBase<ProductReplaceModelUi>(DiffCallback) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<ProductReplaceModelUi>() {
            override fun areItemsTheSame(
                oldItem: ProductReplaceModelUi,
                newItem: ProductReplaceModelUi
            ) = oldItem.product.article == newItem.product.article

            override fun getChangePayload(
                oldItem: ProductReplaceModelUi,
                newItem: ProductReplaceModelUi
            ): Any? {

                // Only a change in replaces yields a payload. Any other change returns null, so
                // DiffUtil does a full rebind.
                val changes = mutableListOf<Any>()

                if (oldItem.replaces != newItem.replaces)
                    changes.add(ItemChange.Changed)

                return changes.ifEmpty { null }
            }

            // Relies on the model's equals, so every field counts toward a content change.
            override fun areContentsTheSame(
                oldItem: ProductReplaceModelUi,
                newItem: ProductReplaceModelUi
            ) = oldItem == newItem
        }
    }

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
