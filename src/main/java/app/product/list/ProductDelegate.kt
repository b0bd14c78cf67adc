/*
 * Builds the adapter delegate for product rows: it inflates the minimized product layout, sets
 * debounced click listeners once per view holder, and fills the views from the item on each bind.
 * Listeners read item when tapped, so they act on the row currently bound, not the one bound when
 * they were set.
 */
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
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun productDelegate(
    onProductClicked: (SpecialProductUiModel) -> Unit,
    onBuyProductClicked: (SpecialProductUiModel) -> Unit,
): AdapterDelegate<List<SpecialProductUiModel>> = adapterDelegateViewBinding<SpecialProductUiModel, SpecialProductUiModel, MinimizedProductBinding>(
    viewBinding = { layoutInflater, root -> MinimizedProductBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is SpecialProductUiModel },
    block = {
        // Clicks that come within 400 ms of the last accepted one are ignored.
        var lastProductClickTime = 0L
        itemView.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastProductClickTime < 400L) return@setOnClickListener
            lastProductClickTime = SystemClock.elapsedRealtime()
            onProductClicked(item)
        }

        var lastBuyClickTime = 0L
        binding.btnCart.setOnClickListener {
            // The buy button keeps its own 400 ms timer, so a recent product tap does not block a
            // cart tap.
            if (SystemClock.elapsedRealtime() - lastBuyClickTime < 400L) return@setOnClickListener
            lastBuyClickTime = SystemClock.elapsedRealtime()
            // Taps on an item already in the cart still reset the timer but send nothing.
            if (!item.inCart) onBuyProductClicked(item)
        }

        bind { _ ->
            binding.run {
                productImageBlock.run {
                    // The hint, discount badge and old price are all hidden for zero-price items,
                    // even when they have values.
                    hint.isVisible = item.hint != null && !item.isProductWithZeroPrice
                    hint.text = item.hint?.name
                    hint.setBackgroundTintFromHex(item.hint?.color)

                    discountAmount.isVisible = item.isHasDiscount && !item.isProductWithZeroPrice
                    discountAmount.text = item.discount

                    photo.loadImageOrPlaceholder(item.photoUrl, TutorialIconRes.product_placeholder)
                }

                // isInvisible keeps the price group's space in the layout instead of collapsing
                // it.
                groupPrice.isInvisible = item.isProductWithZeroPrice
                tvPrice.text = item.price.integerPart
                // A price with integer part 12 and decimal part 50 shows 12 and .50; without
                // decimals the text is set to null, clearing a recycled row's old value.
                tvPriceDecimal.text = if (item.price.hasDecimal) ".${item.price.decimalPart}" else null

                // Both branches set an icon because a recycled view keeps the previous row's
                // image.
                if (item.inCart) {
                    btnCart.setImageResource(TutorialIconRes.ic_check_rounded)
                } else {
                    btnCart.setImageResource(TutorialIconRes.ic_basket_14)
                }

                ivPriceCurrency.setImageResource(item.measureType.imageRes(item.isDispPer100))

                if (item.oldPrice != null && !item.isProductWithZeroPrice) {
                    tvOldPrice.isVisible = true
                    // The strike flag is ORed in so other paint flags stay; it is not cleared when
                    // the view is hidden.
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldPrice.text = item.oldPrice?.displayText
                } else {
                    tvOldPrice.isGone = true
                }
            }
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) })
