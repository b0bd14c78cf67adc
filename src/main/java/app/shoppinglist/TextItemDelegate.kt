/*
 * Builds an adapter delegate that renders only ProductListItem.HintItem rows, using the hint view
 * binding inflated without attaching to the parent.
 */
package app.shoppinglist

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PurchaseHintBinding
import app.purchase.ProductListItem

fun createTextItemDelegate(): AdapterDelegate<List<ProductListItem>> {
        return adapterDelegateViewBinding<ProductListItem.HintItem, ProductListItem, PurchaseHintBinding>(
                viewBinding = { inflater: LayoutInflater, container: ViewGroup ->
                        PurchaseHintBinding.inflate(inflater, container, false)
                },
                on = { item: ProductListItem, items: List<ProductListItem>, position: Int ->
                        item is ProductListItem.HintItem
                },
                block = {
                        val scope: AdapterBindingScope<ProductListItem.HintItem, PurchaseHintBinding> = this
                        scope.bind {
                                // The binding's root view takes its text straight from the item's
                                // hintRes string resource, set again on every bind so recycled
                                // holders show the current item.
                                scope.binding.root.setText(scope.item.hintRes)
                        }
                },
                layoutInflater = { parent: ViewGroup ->
                        LayoutInflater.from(parent.context)
                }
        )
}
