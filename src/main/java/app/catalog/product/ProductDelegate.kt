/*
 * Builds a list adapter delegate that inflates ProductPromoBinding for each PromoItemUiModel and
 * shows its photo, title, price, struck-through old price and optional styled button. Button
 * clicks go to onProductClicked. The DSL block at the end wires the local functions together: the
 * click listener is attached once when a holder is created, while bind runs on every rebind of a
 * recycled holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.catalog.product

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.binding.ProductPromoBinding
import app.promo2.PromoItemUiModel
import app.di2.Dimen
import ru.caldefen.presentation.view.setEnabledAlphaFromRes
import app.ui.loadImage
import app.ui.setBackgroundTintFromHex
import app.ui.setButtonTextColor

fun createProductDelegate(
    onProductClicked: (PromoItemUiModel) -> Unit
): AdapterDelegate<List<PromoItemUiModel>> {

    // Reads dblock.item at click time, so the callback gets the item most recently bound to this
    // recycled holder, not the one it was first created for.
    fun onItemClick(
        dblock: AdapterDelegateViewBindingViewHolder<PromoItemUiModel, ProductPromoBinding>,
        view: View
    ) {
        // -1: the holder currently has no adapter position
        if (dblock.bindingAdapterPosition != -1) {
            onProductClicked(dblock.item)
        }
    }

    fun bind(
        dblock: AdapterDelegateViewBindingViewHolder<PromoItemUiModel, ProductPromoBinding>
    ) = with(dblock.binding) {

        with(dblock.item) {

            productPhoto.loadImage(pic)
            productTitle.text = name

            // Visibility is reset on every bind because a recycled holder may still show the
            // previous item's price.
            productPrice.isVisible = price != null
            price?.let {
                productPrice.setPrice(it)
                productPrice.setMeasure(unit)
            }

            dblock.binding.oldPrice.isVisible = oldPrice != null
            // OR-ing the flag on every bind is harmless: once the strike-through bit is set,
            // repeating the OR leaves it unchanged.
            dblock.binding.oldPrice.paintFlags = dblock.binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldPrice?.let {
                dblock.binding.oldPrice.text = it.toString()
            }
            // The currency label uses the same null check as oldPrice, so the two are always shown
            // or hidden together.
            currencyOldPrice.isVisible = oldPrice != null

            dblock.binding.button.isVisible = button != null
            button?.let {
                dblock.binding.button.text = it.text
                dblock.binding.button.setButtonTextColor(it.colorText)
                dblock.binding.button.setBackgroundTintFromHex(it.colorButton)
                // Enabled state and alpha both follow available: when available is false, the
                // button ignores taps and is dimmed to button_banner_disabled_alpha.
                dblock.binding.button.isEnabled = available
                dblock.binding.button.setEnabledAlphaFromRes(
                    enabled = available,
                    disabledRes = Dimen.button_banner_disabled_alpha
                )
            }
        }
    }

    fun dataProvider(
        dblock: AdapterDelegateViewBindingViewHolder<PromoItemUiModel, ProductPromoBinding>
    ) = dblock.binding.button


    // The lambdas give, in order: inflation, the type check (which accepts any PromoItemUiModel),
    // the holder setup, and the inflater factory.
    return DslViewBindingListAdapterDelegate(
        { layoutInflater, root -> ProductPromoBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is PromoItemUiModel },
        {
            // The listener is set once per holder here and not inside bind, so rebinding does not
            // replace it.
            dataProvider(this)
                .setOnClickListener { view ->
                    onItemClick(this, view)
                }
            bind { bind(this) }
        },
        { parent -> LayoutInflater.from(parent.context) }
    )
}
