/*
 * Shows product rows and a loading row in one list; each submitted list is diffed in the
 * background before rows update. Only the product delegate gets the click callbacks.
 */
package app.store.product

import androidx.recyclerview.widget.DiffUtil
import app.binding.LoadingItemBinding
import app.order.ui.ProductListItem
import app.restaurant.ui.RalsaTixUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class ProductAdapter(
    onProductClicked: (RalsaTixUiModel) -> Unit,
    onBuyProductClicked: (RalsaTixUiModel, Double) -> Unit
) : AsyncListDifferDelegationAdapter<ProductListItem>(diffCallback) {

    init {
        // The loading delegate matches any ProductListItem and binds nothing, so it is added
        // second and only takes rows the product delegate declines.
        delegatesManager.addDelegate(createProductDelegate(onProductClicked, onBuyProductClicked))
            .addDelegate(adapterDelegateViewBinding<ProductListItem, ProductListItem, LoadingItemBinding>(
                { layoutInflater, parent -> LoadingItemBinding.inflate(layoutInflater, parent, false) }
            )
            {
            })
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ProductListItem>() {

            override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
                return when {
                    // The same itemId means the same row even if other fields changed. Any other
                    // item, such as a recreated loading item, counts as new.
                    oldItem is RalsaTixUiModel && newItem is RalsaTixUiModel -> oldItem.itemId == newItem.itemId
                    else -> oldItem === newItem
                }
            }

            override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean = oldItem == newItem
        }
    }
}
