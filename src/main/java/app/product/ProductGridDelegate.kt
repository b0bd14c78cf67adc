/*
 * Builds a list adapter delegate that renders each VerticalPromoBrineRaUiModel row through a
 * BrineRaPromoBlockBinding, chosen only by the item's type. The product callback is registered on
 * the promo block once per created holder, and item data is applied on every bind. Unlike the
 * horizontal delegate, registration goes through setListener rather than setOnClickListener.
 */
package app.product

import android.view.LayoutInflater

import app.binding.BrineRaPromoBlockBinding
import app.list.diff.Identifiable
import app.promo2.PromoItemUiModel
import app.promo2.VerticalPromoBrineRaUiModel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import bindingdelegates.AdapterBindingScope

/**
 * Serves rows whose item is a VerticalPromoBrineRaUiModel and inflates views with the
 * non-attaching inflate call, leaving attachment to the list.
 */
fun productGridDelegate(
    onProductClicked: (PromoItemUiModel) -> Unit
): AdapterDelegate<List<Identifiable>> = adapterDelegateViewBinding<VerticalPromoBrineRaUiModel, Identifiable, BrineRaPromoBlockBinding>(
    viewBinding = { layoutInflater, root ->
        BrineRaPromoBlockBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is VerticalPromoBrineRaUiModel },
    block = fun AdapterBindingScope<VerticalPromoBrineRaUiModel, BrineRaPromoBlockBinding>.() {
        val promoBlockBinding = binding
        // Captures no item, so this one registration serves every item the holder is later bound
        // to.
        promoBlockBinding.promoBlock.setListener(onProductClicked)
        bind {
            // Repeated on each bind, because holders are recycled across rows.
            promoBlockBinding.promoBlock.setData(item)
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) },
)
