/*
 * Builds a delegate that shows a BrineRaProductsBlockUiModel as a banner. The suppression lets the
 * file call the delegate class constructor directly. Its positional arguments are the binding
 * factory, the type check, the setup block and the inflater provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.product.list2

import android.view.LayoutInflater
import app.binding.ProductsBannerBinding
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import ui.block.BrineRaProductsBlockUiModel

fun createSummaryDelegate(): AdapterDelegate<List<Identifiable>> {
    // Matches only BrineRaProductsBlockUiModel. The view is inflated unattached because
    // RecyclerView adds it to the parent itself.
    return DslViewBindingListAdapterDelegate<BrineRaProductsBlockUiModel, Identifiable, ProductsBannerBinding>(
        { layoutInflater, root ->
            ProductsBannerBinding.inflate(layoutInflater, root, false)
        },
        { item, _, _ ->
            item is BrineRaProductsBlockUiModel
        },
        {
            with(binding) {
                // Runs on every bind, so a reused holder's banner always gets the current item's
                // products.
                bind {
                    bannerView.setData(item.products)
                }
            }
        },
        {
            LayoutInflater.from(it.context)
        }
    )
}
