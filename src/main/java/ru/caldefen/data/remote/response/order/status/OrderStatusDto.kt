package ru.caldefen.data.remote.response.order.status

/**
 * The order status banner as the server sends it: its id, the status type string, the message and
 * the emoji shown beside it.
 */
data class OrderStatusDto(
    val id: String,
    val type: String,
    val message: String,
    val emoji: String,
)
