/*
 * Builds a list adapter delegate that draws each ProductUiModel as a product card and reports card
 * actions back through the four callbacks. Click handlers are set once per view holder and read
 * the current item only when clicked. Binding either redraws the whole card or, when payloads
 * arrive, redraws only the favorite or buy-button parts.
 */
package app.product.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductItemBinding
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import app.productlist.ScreenRoute
import app.product.state.MeasureType
import ru.caldefen.presentation.view.LoadingState
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createProductAdapterDelegate(
    onProductClicked: (ProductUiModel) -> Unit,
    onFavoriteProductClicked: (ProductUiModel) -> Unit,
    onBuyProductClicked: (ProductUiModel, Double, String, MeasureType) -> Unit,
    onAddProductToPurchaseListClicked: (String, Double, String) -> Unit
) = adapterDelegateViewBinding<ProductUiModel, ProductListItem, ProductItemBinding>(
    { layoutInflater, root -> ProductItemBinding.inflate(layoutInflater, root, false) }
) {
    binding.root.setOnClickListener { view ->
        if (adapterPosition != RecyclerView.NO_POSITION) {
            onProductClicked(item)
        }
    }

    binding.product.apply {
        onFavoriteClicked = {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onFavoriteProductClicked(item)
            }
        }
        onBuyButtonClicked = {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // Quantity and current measure are read when the button is clicked, so they
                // reflect what the user has chosen on the card at that moment.
                onBuyProductClicked(item, quantity, currentMeasure, item.measureType)
            }
        }
        onBtnAddProductToPurchaseListClicked = {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onAddProductToPurchaseListClicked(item.article, quantity, currentMeasure)
            }
        }
    }

    fun bindProduct(item: ProductUiModel) {
        binding.product.apply {
            setProduct(item)
            setFavorite(item.isFavorite)
            setFavoriteEnabled(item.favoriteEnabledState)
            // A null buy state falls back to READY.
            setBuyButtonState(item.buyState ?: LoadingState.READY)

        }
    }

    fun bindFavorite(item: ProductUiModel) {
        binding.product.apply {
            setFavorite(item.isFavorite)
            setFavoriteEnabled(item.favoriteEnabledState)
        }
    }

    fun bindBuyButtonState(item: ProductUiModel) {
        binding.product.apply {
            setBuyButtonState(item)
            setBuyButtonState(item.buyState ?: LoadingState.READY)
        }
    }

    // Each payload is a list of changes; only the affected parts of the card are rebound
    fun applyPayloads(payloads: List<Any>) {
        // Each payload must itself be a List; any other payload type throws ClassCastException at
        // this cast.
        payloads.forEach { payload ->
            (payload as List<*>).forEach { change ->
                if (change is ScreenRoute.ScreenRouteHome || change is ScreenRoute.ScreenRouteCart) {
                    bindFavorite(item)
                }
                if (change is ScreenRoute.ScreenRouteNone) {
                    bindBuyButtonState(item)
                }
            }
        }
    }

    bind { payloads ->
        if (payloads.isEmpty()) {
            bindProduct(item)
        } else {
            applyPayloads(payloads)
        }
    }
}
