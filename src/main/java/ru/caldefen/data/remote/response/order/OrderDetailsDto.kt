package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * "item" maps to orderItem and "refs" to orderReferences; either may be missing and then stays null.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailsDto(
    @Json(name = "item") val orderItem: OrderDto? = null,
    @Json(name = "refs") val orderReferences: OrderReferencesDto? = null
)
