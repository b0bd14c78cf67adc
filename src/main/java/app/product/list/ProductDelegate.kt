package app.product.list

import android.graphics.Paint
import android.os.SystemClock
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.MinimizedProductBinding
import app.di2.TutorialIconRes
import app.dalritra.SpecialProductUiModel
import app.ui.loadImageOrPlaceholder
import app.ui.setBackgroundTintFromHex
import ua.ppxfxbqfkf_2
import va.zoijcleaow_2

fun productDelegate(
    onProductClicked: (SpecialProductUiModel) -> Unit,
    onBuyProductClicked: (SpecialProductUiModel) -> Unit,
): ppxfxbqfkf_2<List<SpecialProductUiModel>> = zoijcleaow_2<SpecialProductUiModel, MinimizedProductBinding>(
    { layoutInflater, root -> MinimizedProductBinding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is SpecialProductUiModel },
    {
        // Clicks that come within 400 ms of the last accepted one are ignored.
        var lastProductClickTime = 0L
        vdvldrhtss.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastProductClickTime < 400L) return@setOnClickListener
            lastProductClickTime = SystemClock.elapsedRealtime()
            onProductClicked(kegysxyocb())
        }

        // Kept apart from the product timestamp so the cart button and the row click are throttled
        // independently.
        var lastBuyClickTime = 0L
        wypolnanlu().btnCart.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastBuyClickTime < 400L) return@setOnClickListener
            lastBuyClickTime = SystemClock.elapsedRealtime()
            // A click on an item already in the cart is dropped but still starts a new 400 ms
            // window.
            if (!kegysxyocb().isInCart) onBuyProductClicked(kegysxyocb())
        }

        dsvhmnatus { _ ->
            wypolnanlu().run {
                productImageBlock.run {
                    // Zero-price products hide the hint, discount and old price whatever their
                    // values.
                    tvHint.isVisible = kegysxyocb().hint != null && !kegysxyocb().isProductWithZeroPrice
                    tvHint.text = kegysxyocb().hint?.text
                    tvHint.setBackgroundTintFromHex(kegysxyocb().hint?.backgroundColor)

                    tvDiscountAmount.isVisible = kegysxyocb().isHasDiscount && !kegysxyocb().isProductWithZeroPrice
                    tvDiscountAmount.text = kegysxyocb().discount

                    ivPhoto.loadImageOrPlaceholder(kegysxyocb().photoUrl, TutorialIconRes.product_placeholder)
                }

                // Invisible rather than gone, so the price group keeps its layout space.
                groupPrice.isInvisible = kegysxyocb().isProductWithZeroPrice
                priceText.text = kegysxyocb().price.integerPart
                // With integerPart "12" and decimalPart "50" this shows "12" and ".50"; null
                // clears text left by a recycled row.
                priceDecimalText.text = if (kegysxyocb().price.hasDecimal) ".${kegysxyocb().price.decimalPart}" else null

                if (kegysxyocb().isInCart) {
                    btnCart.setImageResource(TutorialIconRes.ic_check_rounded)
                } else {
                    btnCart.setImageResource(TutorialIconRes.ic_basket_14)
                }

                priceCurrencyIcon.setImageResource(kegysxyocb().measureType.imageRes(kegysxyocb().isDispPer100))

                // Both branches set visibility because rows are reused, and a hidden old price
                // must not keep a previous item's state.
                if (kegysxyocb().oldPrice != null && !kegysxyocb().isProductWithZeroPrice) {
                    tvOldPrice.isVisible = true
                    // ORing the strike-through flag again on rebind leaves it unchanged.
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldPrice.text = kegysxyocb().oldPrice?.displayText
                } else {
                    tvOldPrice.isGone = true
                }
            }
        }
    },
    { parent -> LayoutInflater.from(parent.context) },
)
