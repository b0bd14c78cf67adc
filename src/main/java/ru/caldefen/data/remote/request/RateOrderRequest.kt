/*
 * Request body for rating an order: its id, an integer rate, and an optional comment that defaults
 * to null.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateOrderRequest(
    @Json(name = "id") val id: String,
    @Json(name = "rate") val rate: Int,
    @Json(name = "comment") val comment: String? = null,
)
