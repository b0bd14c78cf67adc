/*
 * Holds optional order sums and weights. Every field is a nullable Double that defaults to null,
 * so any field may be absent from the JSON. The JSON name overweight maps to overWeight.
 */
package ru.caldefen.data.remote.response.voiceassistant.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSumDto(
    @Json(name = "basket") val basket: Double? = null,
    @Json(name = "discount") val discount: Double? = null,
    @Json(name = "delivery") val delivery: Double? = null,
    @Json(name = "weight") val weight: Double? = null,
    @Json(name = "overweight") val overWeight: Double? = null,
    @Json(name = "total") val total: Double? = null
)
