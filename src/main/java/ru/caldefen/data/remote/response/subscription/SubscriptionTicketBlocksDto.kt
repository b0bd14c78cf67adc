package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A block of a subscription ticket's description; the items may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionTicketBlocksDto(
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "items") val items: List<SubscriptionBlockItemDto>?
)
