package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The order made for a subscription; a missing "need_verify" yields false.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionOrderDto(
    @Json(name = "id") val id: String,
    @Json(name = "need_verify") val needVerify: Boolean = false,
)
