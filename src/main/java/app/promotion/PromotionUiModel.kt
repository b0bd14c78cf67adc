/*
 * Immutable display state for one promotion card: text and image values, prices both as formatted
 * text and as numbers, the sticker count it needs, colours, button state and visibility flags,
 * with no logic of its own.
 */
package app.promotion

import android.text.Spannable

data class PromotionUiModel(
    val id: String,
    val image: String?,
    val name: String,
    val oldPrice: String,
    val oldPriceDouble: Double,
    val priceString: Spannable,
    val price: Double,
    val unit: String,
    val needs: Int,
    val stickersPlural: String,
    val color: String,
    val qrCode: String,
    val description: String,
    val rewardText: String,
    val isOpen: Boolean,
    val priceIsVisible: Boolean,
    val buttonColor: String,
    val buttonText: String,
    val buttonIsEnabled: Boolean,
    val rewardTextIsVisibile: Boolean,
)
