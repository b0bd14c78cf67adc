/*
 * Carries an order id with a payment type and token, all three required and non-null.
 */
package ru.caldefen.data.remote.request.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayOrderRequest(
    @Json(name = "id") val id: String,
    @Json(name = "paymentType") val paymentType: String,
    @Json(name = "paymentToken") val paymentToken: String,
)
