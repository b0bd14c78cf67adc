/*
 * Carries three nullable numbers from one JSON object: min_price, free_delivery_from and
 * basket_sum, each mapped by its @Json name.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPropertiesDto(
    @Json(name = "min_price") val minPrice: Double?,
    @Json(name = "free_delivery_from") val freeDeliveryFrom: Double?,
    @Json(name = "basket_sum") val basketSum: Double?,
)
