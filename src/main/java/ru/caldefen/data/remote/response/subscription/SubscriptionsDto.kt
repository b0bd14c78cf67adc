/*
 * Wraps the subscription tickets that a response lists under its items key.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsDto(
    @Json(name = "items") val items: List<SubscriptionTicketDto>,
)
