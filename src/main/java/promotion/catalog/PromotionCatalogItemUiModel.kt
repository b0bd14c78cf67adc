/*
 * Holds the display fields of one promotion catalog entry as a DisplayItem: prices, sticker data,
 * button state and whether it is open.
 */
package promotion.catalog

import android.text.Spannable

import app.order.ui.DisplayItem

/**
 * realPrice is a Spannable, so it can carry styled text, while oldPrice stays a plain String.
 */
data class PromotionCatalogItemUiModel(
    val id: String,
    val name: String,
    val oldPrice: String,
    val realPrice: Spannable,
    val priceIsVisible: Boolean,
    val productUrl: String,
    val showNoStickerHeader: Boolean,
    val stickersCount: Int,
    val buttonColor: String,
    val buttonText: String,
    val buttonIsEnabled: Boolean,
    val unit: String,
    val qrCode: String,
    val description: String,
    val rewardText: String,
    val isOpen: Boolean
) : DisplayItem
