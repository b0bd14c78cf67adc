/*
 * Holds the gift card message text and the sender name for display.
 */
package ui.giftcard

public data class GiftCardSpecificOrderUiModel(
    val message: String,
    val from: String,
)
