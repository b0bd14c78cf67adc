package ru.caldefen.data.remote.request.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks for the categories of one subscription.
 */
@JsonClass(generateAdapter = true)
data class GetSubscriptionCategoriesRequest(
    @Json(name = "id")
    val subscriptionId: String,
)
