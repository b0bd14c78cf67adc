/*
 * Holds the image, name and description strings for a sticker promotion.
 */
package app.promotion3

data class StickerPromotionArgs(
    val image: String,
    val name: String,
    val description: String
)
