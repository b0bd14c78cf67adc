package app.product

import android.view.LayoutInflater

import app.binding.PromoSliderBinding
import app.list.diff.Identifiable
import app.promo2.HorizontalPromoBrineRaUiModel
import app.promo2.PromoItemUiModel

import ua.AdapterDelegate

import va.AdapterBindingScope
import va.ViewBindingListAdapterDelegate

/**
 * Serves rows whose item is a HorizontalPromoBrineRaUiModel, so it must not claim the
 * vertical model handled by the grid delegate.
 */
fun productDelegate(
    onProductClicked: (PromoItemUiModel) -> Unit
): AdapterDelegate<List<Identifiable>> = ViewBindingListAdapterDelegate(
    { layoutInflater, root ->
        PromoSliderBinding.inflate(layoutInflater, root, false)
    },
    { item, _, _ -> item is HorizontalPromoBrineRaUiModel },
    fun AdapterBindingScope<HorizontalPromoBrineRaUiModel, PromoSliderBinding>.() {
        val promoSlider = binding
        // The click listener is set once per inflated view, outside observeItems, so rebinding a
        // recycled row does not attach it again.
        promoSlider.promoBlock.setOnClickListener(onProductClicked)
        observeItems {
            promoSlider.promoBlock.setData(item)
        }
    },
    { parent -> LayoutInflater.from(parent.context) },
)
