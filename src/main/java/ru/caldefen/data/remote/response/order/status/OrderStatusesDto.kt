package ru.caldefen.data.remote.response.order.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The order status banners the server has for the user, newest first.
 */
@JsonClass(generateAdapter = true)
data class OrderStatusesDto(
    @Json(name = "items")
    val items: List<OrderStatusDto>,
)
