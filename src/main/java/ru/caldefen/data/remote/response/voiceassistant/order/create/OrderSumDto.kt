/*
 * Holds the six numeric amounts of an order sum, read from a JSON object whose keys equal the
 * property names; every amount is required and non-null.
 */
package ru.caldefen.data.remote.response.voiceassistant.order.create

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSumDto(
    @Json(name = "basket")
    val basket: Double,
    @Json(name = "delivery")
    val delivery: Double,
    @Json(name = "discount")
    val discount: Double,
    @Json(name = "overweight")
    val overweight: Double,
    @Json(name = "total")
    val total: Double,
    @Json(name = "weight")
    val weight: Double
)
