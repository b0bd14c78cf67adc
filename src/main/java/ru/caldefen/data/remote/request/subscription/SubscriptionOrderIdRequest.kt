package ru.caldefen.data.remote.request.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Orders a subscription to be paid by the given payment type.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionOrderIdRequest(
    @Json(name = "id")
    val subscriptionId: String,
    @Json(name = "payment")
    val payment: String,
)
