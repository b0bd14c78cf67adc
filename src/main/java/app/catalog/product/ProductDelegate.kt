package app.catalog.product

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.binding.ProductPromoBinding
import app.promo2.PromoItemUiModel
import app.di2.Dimen
import ru.caldefen.presentation.view.applyPressEffect
import ua.ppxfxbqfkf_2
import app.model4.loadImage
import app.model4.setBackgroundTintFromHex
import app.model4.setButtonTextColor
import va.iobyxmoadg_2
import va.zoijcleaow_2

/**
 * Builds the delegate for PromoItemUiModel rows. Only the action button is clickable, not the
 * whole row.
 */
fun createProductDelegate(
    onProductClicked: (PromoItemUiModel) -> Unit
): ppxfxbqfkf_2<List<PromoItemUiModel>> {

    fun onItemClick(
        dblock: iobyxmoadg_2<PromoItemUiModel, ProductPromoBinding>,
        view: View
    ) {
        // -1: the holder currently has no adapter position
        if (dblock.draadjrbmk() != -1) {
            onProductClicked(dblock.kegysxyocb())
        }
    }

    fun bind(
        dblock: iobyxmoadg_2<PromoItemUiModel, ProductPromoBinding>
    ) = with(dblock.wypolnanlu()) {

        with(dblock.kegysxyocb()) {

            ivProductPhoto.loadImage(pic)
            productTitle.text = name

            // Each optional value also sets visibility, so a reused row never shows the previous
            // item's price, old price or button.
            tvProductPrice.isVisible = price != null
            price?.let {
                tvProductPrice.setPrice(it)
                tvProductPrice.setMeasure(unit)
            }

            tvOldPrice.isVisible = oldPrice != null
            tvOldPrice.paintFlags = btnAction.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldPrice?.let {
                tvOldPrice.text = it.toString()
            }
            tvCurrencyOldPrice.isVisible = oldPrice != null

            // The button shows only when the item has one. Its enabled state and press effect both
            // follow available.
            btnAction.isVisible = button != null
            button?.let {
                btnAction.text = it.text
                btnAction.setButtonTextColor(it.colorText)
                btnAction.setBackgroundTintFromHex(it.colorButton)
                btnAction.isEnabled = available
                btnAction.applyPressEffect(
                    isEnabled = available,
                    disableAlphaValue = Dimen.button_banner_disabled_alpha
                )
            }
        }
    }

    fun dataProvider(
        dblock: iobyxmoadg_2<PromoItemUiModel, ProductPromoBinding>
    ) = dblock.wypolnanlu().btnAction


    // Accepts any PromoItemUiModel in the list. The click listener sits outside the bind callback
    // and reads the holder's item only when clicked.
    return zoijcleaow_2(
        { layoutInflater, root -> ProductPromoBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is PromoItemUiModel },
        {
            dataProvider(this)
                .setOnClickListener {
                    onItemClick(this, it)
                }
            dsvhmnatus { bind(this) }
        },
        { parent -> LayoutInflater.from(parent.context) }
    )
}
