/*
 * Creates the delegate that renders only EmptyListMessageItem entries, inflating
 * PurchaseEmptyMessageBinding and showing the item's message.
 */
package app.shoppinglist

import app.binding.PurchaseEmptyMessageBinding
import app.purchase.ProductListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createToBuyDelegate(): AdapterDelegate<List<ProductListItem>> {
    return adapterDelegateViewBinding<ProductListItem.EmptyListMessageItem, ProductListItem, PurchaseEmptyMessageBinding>(
        { layoutInflater, parent -> PurchaseEmptyMessageBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            val vBind = binding
            vBind.root.apply {
                // The text is set on the layout's root view itself, so that root must support
                // setText.
                setText(item.messageRes)
            }
        }
    }
}
