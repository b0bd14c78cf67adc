package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Confirms product substitutions for an order.
 */
@JsonClass(generateAdapter = true)
data class ConfirmProductReplacesRequest(
  @Json(name = "id") val orderId: String? = null,
  @Json(name = "items") val items: List<ConfirmReplacesRequest>? = null,
)
