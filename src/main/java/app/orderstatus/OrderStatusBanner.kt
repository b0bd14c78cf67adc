/*
 * Holds one order-status banner: identifier, status type, message text and emoji.
 */
package app.orderstatus

data class OrderStatusBanner(
    val id: String,
    val type: OrderStatusType,
    val message: String,
    val emoji: String
)
