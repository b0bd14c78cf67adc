/*
 * Holds one delivery interval as a text value with its integer delivery price.
 */
package ru.caldefen.data.remote.response.interval

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntervalDto(
    @Json(name = "value")
    val value: String,
    @Json(name = "delivery_price")
    val deliveryPrice: Int
)
