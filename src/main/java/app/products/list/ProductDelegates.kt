/*
 * Builds the list delegate that draws a ProductUiModel row with ItemFavoriteProductBinding and
 * sends its click events to the given callbacks. A full bind, with no payloads, calls setProduct
 * on the row. A partial bind looks inside each payload that is a List, and passes every
 * ProductPayload it finds to applyProductInfo, which refreshes only the product info.
 */
package app.products.list

import android.os.SystemClock
import android.view.LayoutInflater
import app.binding.ItemFavoriteProductBinding
import app.order.ui.ProductListItem
import app.order.ui.ProductUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createDelegate(
    onProductClicked: (ProductUiModel) -> Unit,
    onCurrentAmountProductClicked: () -> Unit,
    onFavoriteProductClicked: (ProductUiModel) -> Unit,
    onBuyProductClicked: (ProductUiModel, String) -> Unit,
) = adapterDelegateViewBinding<ProductUiModel, ProductListItem, ItemFavoriteProductBinding>(
    viewBinding = { layoutInflater, root ->
        ItemFavoriteProductBinding.inflate(
            layoutInflater,
            root,
            false
        )
    },
    on = { item, _, _ -> item is ProductUiModel },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) }
) {
    // Ignores repeated clicks within 400 ms
    var lastClickTime = 0L
    binding.root.setOnClickListener {
        // lastClickTime belongs to the view holder, so the window spans whatever item is bound
        // there. Example: a click at 1000 ms is handled, one at 1300 ms is dropped (300 < 400),
        // and one at 1450 ms is handled.
        if (SystemClock.elapsedRealtime() - lastClickTime < 400L) return@setOnClickListener
        lastClickTime = SystemClock.elapsedRealtime()
        onProductClicked(item)
    }
    binding.productView.apply {
        // item and currentMeasure are read when the click happens, so they reflect the row's
        // current binding.
        onBuyButtonClicked = { onBuyProductClicked(item, currentMeasure) }
        onCurrentAmountClicked = { onCurrentAmountProductClicked() }
        onFavoriteClicked = { onFavoriteProductClicked(item) }
    }
    bind { payloads ->
        if (payloads.isEmpty()) {
            binding.productView.setProduct(item)
        } else {
            // Payloads that are not a List are skipped.
            payloads.forEach { payload ->
                (payload as? List<*>)?.forEach { changes ->
                    if (changes is ProductPayload) {
                        applyProductInfo(this, changes)
                    }
                }
            }
        }
    }
}

private fun applyProductInfo(
    scope: AdapterDelegateViewBindingViewHolder<ProductUiModel, ItemFavoriteProductBinding>,
    change: ProductPayload,
) {
    // Only ProductInfo triggers work here, and every other payload kind is ignored.
    when (change) {
        ProductPayload.ProductInfo -> {
            with(scope.binding.productView) {
                setProductInfo(scope.item)
            }
        }
        else -> Unit
    }
}
