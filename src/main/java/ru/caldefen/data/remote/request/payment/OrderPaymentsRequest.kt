/*
 * Holds the order id, payment and change strings, serialized under the JSON keys id, payment and
 * change.
 */
package ru.caldefen.data.remote.request.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPaymentsRequest(
    @Json(name = "id") val orderId: String,
    @Json(name = "payment") val payment: String,
    @Json(name = "change") val change: String,
)
