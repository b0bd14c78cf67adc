/*
 * Builds a RecyclerView adapter delegate that draws each ProductUiModel entry of a ProductListItem
 * list as a grid cell and passes the cell's taps to the caller's four callbacks. The listeners are
 * set once when the holder is created and read the holder's current item only when a tap happens.
 * On each bind, an empty payload list triggers a full redraw through bindProduct. Otherwise
 * bindPayloads redraws only the favorite or buy-button parts named by ScreenRoute markers.
 */
package app.product.adapter

import androidx.recyclerview.widget.RecyclerView

import app.binding.ProductGridItemBinding
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.productlist.ScreenRoute
import app.product.state.MeasureType

import ru.caldefen.presentation.view.LoadingState

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createProductGridDelegate(
    onProductClicked: (ProductUiModel) -> Unit,
    onFavoriteProductClicked: (ProductUiModel) -> Unit,
    onBuyProductClicked: (ProductUiModel, quantity: Double, measure: String, measureType: MeasureType) -> Unit,
    onAddProductToPurchaseListClicked: (article: String, quantity: Double, measure: String) -> Unit
): AdapterDelegate<List<ProductListItem>> = adapterDelegateViewBinding<ProductUiModel, ProductListItem, ProductGridItemBinding>(
    viewBinding = { layoutInflater, root -> ProductGridItemBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is ProductUiModel },
    block = {
        binding.container.setOnClickListener {
            // Taps on a holder with no adapter position, such as one whose item was just removed,
            // are dropped, so no callback gets an item that has left the list.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) onProductClicked(item)
        }
        binding.productView.apply {
            onFavoriteClicked = {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onFavoriteProductClicked(item)
            }
            // quantity and currentMeasure are read when the button is tapped, so the callback gets
            // what the user has chosen at that moment.
            onBuyButtonClicked = {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onBuyProductClicked(
                    item, quantity, currentMeasure, item.measureType
                )
            }
            onBtnAddProductToPurchaseListClicked = {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onAddProductToPurchaseListClicked(
                    item.article,
                    quantity,
                    currentMeasure
                )
            }
        }
        bind { payloads ->
            if (payloads.isEmpty()) bindProduct(item) else bindPayloads(payloads)
        }
    },
)

// Each payload is a list of change markers telling which part of the item to refresh.
private fun AdapterDelegateViewBindingViewHolder<ProductUiModel, ProductGridItemBinding>.bindPayloads(
    payloads: List<Any>
) {
    for (payload in payloads) {
        // Every payload must be a List, because any other payload type makes this cast throw.
        for (change in payload as List<*>) {
            // Markers are checked one by one, and markers of other types are ignored. For example,
            // the payload [[ScreenRouteHome, ScreenRouteNone]] refreshes both the favorite icon
            // and the buy button.
            if (change is ScreenRoute.ScreenRouteHome || change is ScreenRoute.ScreenRouteCart) updateFavorite(item)
            if (change is ScreenRoute.ScreenRouteNone) updateBuyButton(item)
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<ProductUiModel, ProductGridItemBinding>.updateFavorite(
    item: ProductUiModel
) = binding.productView.run {
    setFavorite(item.isFavorite)
    setFavoriteEnabled(item.favoriteEnabledState)
}

private fun AdapterDelegateViewBindingViewHolder<ProductUiModel, ProductGridItemBinding>.bindProduct(
    product: ProductUiModel
) = binding.productView.run {
    setProduct(product)
    setFavorite(product.isFavorite)
    setFavoriteEnabled(product.favoriteEnabledState)
    // A null buyState falls back to READY, so a model with no buy state shows a usable button.
    buyButtonState = product.buyState ?: LoadingState.READY
}

private fun AdapterDelegateViewBindingViewHolder<ProductUiModel, ProductGridItemBinding>.updateBuyButton(
    product: ProductUiModel
) = binding.productView.run {
    // Unlike bindProduct, this does not call setProduct, so the cell's other product fields keep
    // their earlier values.
    setBuyButtonState(product)
    buyButtonState = product.buyState ?: LoadingState.READY
}
