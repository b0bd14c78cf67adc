package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One condition of a subscription ticket; the image may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionConditionDto(
    @Json(name = "image") val image: String?,
    @Json(name = "text") val text: String
)
