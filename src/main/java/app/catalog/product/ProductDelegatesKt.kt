/*
 * Builds an adapter delegate that inflates a product card for each view holder and fills it from a
 * PromoItemUiModel. The click listener is attached once, when the holder is created, but bind runs
 * on every rebind. So every view whose visibility depends on optional data is set in both cases,
 * to clear state left behind by a recycled holder.
 */
package app.catalog.product

import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.PromoSliderProductCardBinding
import app.promo2.PromoItemUiModel
import app.di2.Dimen
import ru.caldefen.presentation.view.setEnabledAlphaFromRes
import app.ui.loadImage
import app.ui.setBackgroundTintFromHex
import app.ui.setButtonTextColor

internal fun createProductListDelegate(onProductClicked: (PromoItemUiModel) -> Unit): AdapterDelegate<List<PromoItemUiModel>> {
    return adapterDelegateViewBinding<PromoItemUiModel, PromoItemUiModel, PromoSliderProductCardBinding>(
        viewBinding = { layoutInflater, root -> PromoSliderProductCardBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is PromoItemUiModel },
        block = {
            binding.btnAction.setOnClickListener {
                // The listener reads item when the click happens, so it reports whichever model is
                // bound at that moment. Clicks that arrive after the holder has lost its adapter
                // position are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onProductClicked(item)
                }
            }
            bind {
                binding.ivPhoto.loadImage(item.pic)
                binding.tvName.text = item.name
                // The price view appears only when price is non-null, and the unit is applied
                // together with the price.
                binding.tvPrice.isVisible = item.price != null
                item.price?.let {
                    binding.tvPrice.setPrice(it.toDouble())
                    binding.tvPrice.setMeasure(item.unit)
                }
                binding.tvDescription.isVisible = item.desc.isNotEmpty()
                binding.tvDescription.text = item.desc
                if (item.oldPrice == null) {
                    binding.tvCurrencyOldPrice.isVisible = false
                    binding.tvOldPrice.isVisible = false
                } else {
                    binding.tvCurrencyOldPrice.isVisible = true
                    binding.tvOldPrice.isVisible = true
                    // The strike-through flag is OR'd into the existing flags, so it stays set on
                    // a recycled holder. It only shows while the old-price views are visible.
                    binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvOldPrice.text = item.oldPrice.toString()
                }
                // A null button is only hidden. Its text, colors and enabled state keep the values
                // from an earlier bind.
                binding.btnAction.isVisible = item.button != null
                item.button?.let {
                    binding.btnAction.text = it.text
                    binding.btnAction.setButtonTextColor(it.colorText)
                    binding.btnAction.setBackgroundTintFromHex(it.colorButton)
                    binding.btnAction.isEnabled = item.available
                    binding.btnAction.setEnabledAlphaFromRes(item.available, disabledRes = Dimen.button_banner_disabled_alpha)
                }
            }
        }
    )
}
