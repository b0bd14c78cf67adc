package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * "item" maps to order and "refs" to reference; either may be missing and then stays null.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailsDto(
    @Json(name = "item") val order: OrderDto? = null,
    @Json(name = "refs") val reference: OrderReferencesDto? = null
)
