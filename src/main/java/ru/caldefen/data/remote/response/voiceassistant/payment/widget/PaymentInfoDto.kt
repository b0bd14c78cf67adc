/*
 * Pairs an integer id with a decimal total, mapped to the JSON keys id and total.
 */
package ru.caldefen.data.remote.response.voiceassistant.payment.widget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfoDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "total")
    val total: Double
)
