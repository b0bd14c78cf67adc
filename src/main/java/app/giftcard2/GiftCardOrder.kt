/*
 * Pairs an order number with a flag saying whether verification is needed.
 */
package app.giftcard2

data class GiftCardOrder(
    val orderNumber: String,
    val needVerify: Boolean,
)
