/*
 * Builds the list row delegate for promotion entries. The click listeners are set once, when the
 * row's views are created, and they read whatever item is bound at click time. The bind block
 * copies the item's fields into the views each time a row is bound.
 */
package app.promotion4

import android.graphics.Color
import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromotionProductBinding
import app.order.ui.DisplayItem
import app.ui.loadImage
import app.ui.setBackgroundTintFromHex
import app.ui.setButtonStateTints
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import promotion.catalog.PromotionCatalogItemUiModel

fun createPromotionDelegate(
    onActivateClicked: (PromotionCatalogItemUiModel) -> Unit,
    onItemClicked: (PromotionCatalogItemUiModel) -> Unit
) = adapterDelegateViewBinding<PromotionCatalogItemUiModel, DisplayItem, PromotionProductBinding>(
    viewBinding = {
        layoutInflater, root -> PromotionProductBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is PromotionCatalogItemUiModel }
) {
    with(binding) {
        root.setOnClickListener {
            // A click is ignored when the row no longer has an adapter position, so the callback
            // never gets an item for a stale row.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION)
                onItemClicked(item)
        }
        rewardButton.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onActivateClicked(item)
            }
        }

        bind {
            with(binding) {
                // Keeps the button color's red, green and blue, sets alpha to 65 and formats the
                // result as #AARRGGBB. For example, #FF8800 becomes #41FF8800, since 65 is 0x41.
                // Color.parseColor throws if buttonColor cannot be parsed.
                noStickerHeader.setBackgroundTintFromHex(Color.parseColor(item.buttonColor).run {
                    String.format("#%06X", Color.argb(65, Color.red(this), Color.green(this), Color.blue(this)).toLong() and 0xFFFFFFFFL)
                })
                noStickerHeader.isVisible = item.showNoStickerHeader
                productName.text = item.name
                priceGroup.isVisible = item.priceIsVisible
                realPrice.text = item.realPrice
                oldPrice.apply {
                    text = item.oldPrice
                    // The strike-through flag is OR-ed into the existing flags, so other paint
                    // flags survive and repeated binds leave it set.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                productImage.loadImage(item.productUrl)
                rewardText.text = item.rewardText
                rewardButton.apply {
                    setButtonStateTints(item.buttonColor, item.buttonColor)
                    isEnabled = item.buttonIsEnabled
                    text = item.buttonText
                }
            }
        }
    }
}
