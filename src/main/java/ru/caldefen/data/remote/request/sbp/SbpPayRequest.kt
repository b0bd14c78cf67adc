/*
 * Request body carrying an order's identifier, serialized under the JSON key id.
 */
package ru.caldefen.data.remote.request.sbp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SbpPayRequest(
    @Json(name = "id")
    val orderId: String
)
