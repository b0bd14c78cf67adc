/*
 * Holds an order id and an optional reason, serialized by Moshi under the keys id and reason.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOrderRequest(
    @Json(name = "id") val id: String,
    @Json(name = "reason") val reason: String? = null
)
