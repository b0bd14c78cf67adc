package app.shoppinglist

import adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import bindingdelegate.AdapterBindingScope
import bindingdelegate.ViewBindingAdapterDelegate
import app.binding.PurchaseHintBinding
import app.purchase.ProductListItem

/**
 * Shows ProductListItem.HintItem rows. The binding root is itself the text view, so no child view
 * lookup is needed.
 */
fun createTextItemDelegate(): AdapterDelegate<List<ProductListItem>> {
        return ViewBindingAdapterDelegate(
                { inflater: LayoutInflater, container: ViewGroup ->
                        PurchaseHintBinding.inflate(inflater, container, false)
                },
                { item: Any?, items: List<ProductListItem>, position: Int ->
                        item is ProductListItem.HintItem
                },
                { scope: AdapterBindingScope<ProductListItem.HintItem, PurchaseHintBinding> ->
                        scope.onBind {
                                // hintRes is a string resource id that is resolved by setText.
                                scope.binding.root.setText(scope.item.hintRes)
                        }
                },
                { parent: ViewGroup ->
                        LayoutInflater.from(parent.context)
                }
        )
}
