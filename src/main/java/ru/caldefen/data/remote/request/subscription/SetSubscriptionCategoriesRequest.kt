package ru.caldefen.data.remote.request.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Replaces the chosen categories of one subscription.
 */
@JsonClass(generateAdapter = true)
data class SetSubscriptionCategoriesRequest(
    @Json(name = "id")
    val subscriptionId: String,
    @Json(name = "categories")
    val categories: List<String>,
)
