/*
 * Builds a list adapter delegate that shows ProductListUiModel items in a product banner. Banner
 * taps go to the first callback, and buy taps go to the second. The file-level suppression
 * silences Kotlin visibility errors, so the file can use library declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.productlist

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import android.view.LayoutInflater
import app.binding.BrineRaProductListItemBinding
import app.list.diff.Identifiable
import app.dalritra.SpecialProductUiModel
import productlist.uimodel.ProductListUiModel

fun create(
    onProductClicked: (productSpecial: SpecialProductUiModel) -> Unit,
    onBuyProductClicked: (productSpecial: SpecialProductUiModel) -> Unit,
): AdapterDelegate<List<Identifiable>> {
    return DslViewBindingListAdapterDelegate(
        { layoutInflater, root ->
            BrineRaProductListItemBinding.inflate(layoutInflater, root, false)
        },
        { item, _, _ -> item is ProductListUiModel },
        fun AdapterDelegateViewBindingViewHolder<ProductListUiModel, BrineRaProductListItemBinding>.() {
            // binding is the item's view binding, item the bound item
            val binding = binding
            // Listeners are set once, when the holder is created, not on each bind.
            binding.banner.setOnClickListener(onProductClicked)
            binding.banner.setOnBuyProductListener(onBuyProductClicked)
            bind {
                // Runs on every bind, so a recycled holder shows its current item.
                binding.banner.setData(item)
            }
        },
        { parent -> LayoutInflater.from(parent.context) },
    )
}
