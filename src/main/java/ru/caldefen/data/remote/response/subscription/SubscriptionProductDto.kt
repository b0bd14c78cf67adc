package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A product that a subscription ticket covers; the image may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionProductDto(
    @Json(name = "image") val image: String?,
    @Json(name = "name") val name: String
)
