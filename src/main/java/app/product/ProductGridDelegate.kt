package app.product

import android.view.LayoutInflater

import app.binding.BrineRaPromoBlockBinding
import app.list.diff.Identifiable
import app.promo2.PromoItemUiModel
import app.promo2.VerticalPromoBrineRaUiModel

import ua.AdapterDelegate

import va.AdapterBindingScope
import va.ViewBindingListAdapterDelegate

/**
 * Serves rows whose item is a VerticalPromoBrineRaUiModel and inflates views with the
 * non-attaching inflate call, leaving attachment to the list.
 */
fun productGridDelegate(
    onProductClicked: (PromoItemUiModel) -> Unit
): AdapterDelegate<List<Identifiable>> = ViewBindingListAdapterDelegate(
    { layoutInflater, root ->
        BrineRaPromoBlockBinding.inflate(layoutInflater, root, false)
    },
    { item, _, _ -> item is VerticalPromoBrineRaUiModel },
    fun AdapterBindingScope<VerticalPromoBrineRaUiModel, BrineRaPromoBlockBinding>.() {
        val promoBlockBinding = binding
        promoBlockBinding.promoBlock.setListener(onProductClicked)
        // Runs on every bind, so a recycled view gets the current item's data while keeping the
        // listener set once above.
        observeItems {
            promoBlockBinding.promoBlock.setData(item)
        }
    },
    { parent -> LayoutInflater.from(parent.context) },
)
