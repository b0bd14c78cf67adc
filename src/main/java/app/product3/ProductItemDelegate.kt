/*
 * Drives the cart list. Items are diffed off the main thread with ProductDiffCallback, and each
 * CartItem goes to one of two delegates: the unavailable-products title or an unavailable product
 * row. The click and change listeners are passed only to the product delegate, and the adapter
 * keeps no state of its own.
 */
package app.product3

import app.cart.model.CartItem
import app.cart.model.CartItemType
import app.cart.model.CartProductUiModel
import app.cart4.CartUpdateKind
import app.product.state.MeasureType
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Адаптер списка корзины с заголовком и товарами
 */
internal class ProductItemDelegate(
    clickListener: (product: CartProductUiModel) -> Unit,
    changeListener: (product: CartProductUiModel, qty: Double, measureType: MeasureType, updateKind: CartUpdateKind) -> Unit,
) : AsyncListDifferDelegationAdapter<CartItem>(
    ProductDiffCallback
) {
    init {
        // Delegates are registered under the fixed view types TITLE and PRODUCT from CartItemType,
        // not auto-assigned numbers. Each delegate's own check decides which one handles a given
        // item.
        delegatesManager.addDelegate(CartItemType.TITLE.value, createTitleDelegate())
            .addDelegate(
                CartItemType.PRODUCT.value,
                UnavailableProductDelegate.createDelegate(
                    clickListener = clickListener,
                    changeListener = changeListener
                )
            )
    }
}
