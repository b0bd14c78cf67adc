/*
 * Shows a list of products and a loading row through adapter delegates, and applies each new list
 * by diffing it against the current one. submitItems runs ProductDiffCallback, sends the resulting
 * updates through this class's own ListUpdateCallback methods, which forward them as RecyclerView
 * notifications, and then stores the new list. Inserted ranges are also passed to the
 * onItemsInserted hook, which does nothing by default.
 */
package app.product.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.order.ui.LoadingItem
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.product.state.MeasureType
import app.ui.list2.BindingInflater
import app.ui.list2.InflaterFromParent
import app.binding.LoadingItemBinding
import bindingdelegates.BindingAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ui.galberen.GalbeRenState

open class ProductsAdapter(
    onProductClicked: (ProductUiModel) -> Unit,
    onFavoriteClicked: (ProductUiModel) -> Unit,
    onBuyProductClicked: (ProductUiModel, Double, String, MeasureType) -> Unit,
    onAddProductToPurchaseListClicked: (productId: String, quantity: Double, measureType: String) -> Unit,
    isGridModeEnabled: Boolean = false,
    private val onItemsInserted: (position: Int, count: Int) -> Unit = { _, _ -> }
) : ListDelegationAdapter<List<ProductListItem>>(), ListUpdateCallback {

    // Subclasses add their own delegates after this block, since this init runs before theirs.
    init {
        delegatesManager.addDelegate(
            createDelegate(
                onProductClicked = onProductClicked,
                onFavoriteClicked = onFavoriteClicked,
                onBuyProductClicked = onBuyProductClicked,
                onAddProductToPurchaseListClicked = onAddProductToPurchaseListClicked,
                isGridModeEnabled = isGridModeEnabled
            )
        ).addDelegate(
            // Row shown for the loading item
            BindingAdapterDelegate<LoadingItem, ProductListItem, LoadingItemBinding>(
                BindingInflater,
                { item, _, _ -> item is LoadingItem },
                { },
                InflaterFromParent
            )
        )
    }

    // Only one product layout is registered per adapter, and the choice is fixed when the adapter
    // is built.
    private fun createDelegate(
        onProductClicked: (ProductUiModel) -> Unit,
        onFavoriteClicked: (ProductUiModel) -> Unit,
        onBuyProductClicked: (ProductUiModel, Double, String, MeasureType) -> Unit,
        onAddProductToPurchaseListClicked: (productId: String, quantity: Double, measureType: String) -> Unit,
        isGridModeEnabled: Boolean
    ): AdapterDelegate<List<ProductListItem>> =
        if (isGridModeEnabled) {
            createProductGridDelegate(onProductClicked, onFavoriteClicked, onBuyProductClicked, onAddProductToPurchaseListClicked)
        } else {
            createProductAdapterDelegate(onProductClicked, onFavoriteClicked, onBuyProductClicked, onAddProductToPurchaseListClicked)
        }

    // Products are keyed by productId, which must parse as a Long or toLong throws. Every
    // GalbeRenState shares one fixed id. Other items fall back to hashCode, and a null item gives
    // 0.
    override fun getItemId(position: Int): Long {
        return when (val item = items?.get(position)) {
            is ProductUiModel -> item.id.toLong()
            is GalbeRenState -> GalbeRenState.ID
            else -> item?.hashCode()?.toLong() ?: 0L
        }
    }

    // Example: the current list holds products 1 and 2 and newItems holds 1, 2 and 3; DiffUtil
    // reports one insert at position 2, count 1, which notifies RecyclerView and calls
    // onItemsInserted(2, 1). A null current list is diffed as empty, so the first submit is all
    // inserts.
    fun submitItems(newItems: List<ProductListItem>) {
        val diffResult = DiffUtil.calculateDiff(ProductDiffCallback(
            oldItems = items ?: emptyList(),
            newItems = newItems
        ))
        // The cast picks the ListUpdateCallback overload of dispatchUpdatesTo, so updates pass
        // through the overrides below and insertions reach onItemsInserted.
        diffResult.dispatchUpdatesTo(this as ListUpdateCallback)
        // The notifications above are issued while items still holds the old list; the new list is
        // stored only afterwards.
        setItems(newItems)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        notifyItemRangeChanged(position, count, payload)
    }

    override fun onRemoved(position: Int, count: Int) {
        notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onInserted(position: Int, count: Int) {
        notifyItemRangeInserted(position, count)
        // Runs after RecyclerView has been notified, once per inserted range.
        onItemsInserted(position, count)
    }
}
