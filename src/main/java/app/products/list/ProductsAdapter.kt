/*
 * Shows the product list, diffing each submitted list off the main thread and handing each row to
 * one of three delegates: product rows, the add-product row, and a catch-all with an empty body.
 * The catch-all matches any ProductListItem or null, so it is added last and only receives items
 * the earlier delegates reject.
 */
package app.products.list

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.ui.list2.BindingInflater
import app.ui.list2.InflaterFromParent
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal class ProductsAdapter(
    onProductClicked: (ProductUiModel) -> Unit,
    onCurrentAmountClicked: () -> Unit,
    onFavoriteClicked: (ProductUiModel) -> Unit,
    onAddProductClicked: () -> Unit,
    onBuyProductClicked: (ProductUiModel, String) -> Unit,
) : AsyncListDifferDelegationAdapter<ProductListItem>(diffCallback) {

    init {
        delegatesManager
            .addDelegate(
                createDelegate(
                    onProductClicked = onProductClicked,
                    onCurrentAmountProductClicked = onCurrentAmountClicked,
                    onFavoriteProductClicked = onFavoriteClicked,
                    onBuyProductClicked = onBuyProductClicked,
                )
            )
            .addDelegate(
                createAddProductDelegate(onAddProductClicked)
            )
            .addDelegate(
                adapterDelegateViewBinding<ProductListItem, ProductListItem, ViewBinding>(
                    viewBinding = BindingInflater,
                    on = { item, _, _ ->
                        item == null || item is ProductListItem
                    },
                    layoutInflater = InflaterFromParent
                ) {}
            )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ProductListItem>() {
            // Products count as the same item when their ids match, while every other item matches
            // only itself by reference. A newly allocated non-product item is therefore treated as
            // a removal plus an insertion.
            override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem) = when {
                oldItem is ProductUiModel && newItem is ProductUiModel -> oldItem.id == newItem.id
                else -> oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem) =
                oldItem == newItem

            // DiffUtil calls this only after areContentsTheSame returns false. A basketQuantity
            // change from 2 to 3 yields [ProductInfo], which arrives at the delegate as one List
            // payload. A change that leaves the quantity alone yields null, so the row gets a full
            // bind through setProduct.
            override fun getChangePayload(oldItem: ProductListItem, newItem: ProductListItem): Any? = when {
                oldItem is ProductUiModel && newItem is ProductUiModel -> {
                    mutableListOf<ProductPayload>().apply {
                        if (oldItem.basketQuantity != newItem.basketQuantity) {
                            add(ProductPayload.ProductInfo)
                        }
                    }
                    .takeIf { it.isNotEmpty() }
                }
                else -> null
            }
        }
    }
}
