/*
 * Builds a list adapter delegate that renders each HorizontalPromoBrineRaUiModel row through an
 * inflated PromoSliderBinding, choosing rows only by the item's type. The click callback is wired
 * once when a holder is created, while item data is pushed on every bind, so a recycled holder
 * shows the item it was last bound to.
 */
package app.product

import android.view.LayoutInflater

import app.binding.PromoSliderBinding
import app.list.diff.Identifiable
import app.promo2.HorizontalPromoBrineRaUiModel
import app.promo2.PromoItemUiModel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import bindingdelegates.AdapterBindingScope

/**
 * Serves rows whose item is a HorizontalPromoBrineRaUiModel, so it must not claim the
 * vertical model handled by the grid delegate.
 */
fun productDelegate(
    onProductClicked: (PromoItemUiModel) -> Unit
): AdapterDelegate<List<Identifiable>> = adapterDelegateViewBinding<HorizontalPromoBrineRaUiModel, Identifiable, PromoSliderBinding>(
    viewBinding = { layoutInflater, root ->
        PromoSliderBinding.inflate(layoutInflater, root, false)
    },
    on = { item, _, _ -> item is HorizontalPromoBrineRaUiModel },
    block = fun AdapterBindingScope<HorizontalPromoBrineRaUiModel, PromoSliderBinding>.() {
        val promoSlider = binding
        // Set outside bind, so it is attached once per created holder; it captures no item, so it
        // stays valid across rebinds.
        promoSlider.promoBlock.setOnClickListener(onProductClicked)
        // Runs on each bind, including when a recycled holder is reused for a different item.
        bind {
            promoSlider.promoBlock.setData(item)
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) },
)
