package app.order.banner

import androidx.annotation.DrawableRes

data class OrderStatusBannerUiModel(
    val orderId: String,
    val message: String,
    private val emoji: String,
    val backgroundColor: OrderStatusBannerColor,
    @param:DrawableRes @field:DrawableRes val otherImageRes: Int?,
) {

    /**
     * Decoded on each read, not cached.
     */
    val decodedEmoji: String
        get() = decodeEntity(emoji)

    // Turns an "&#<number>" entity into the character with that code point.
    private fun decodeEntity(emojiString: String): String {
        if (emojiString.contains("&#")) {
            // Example: "&#128512" becomes "128512" and decodes to that code point; Integer.decode
            // also accepts a "0x" hex form after the prefix.
            val codePoint = Integer.decode(emojiString.replace("&#", ""))
            return buildString { appendCodePoint(codePoint) }
        }

        return emojiString
    }
}
