/*
 * Holds one restaurant record as read from or written to JSON. Snake_case keys such as
 * avg_order_time map onto Kotlin properties, and only logo and image may be null.
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestaurantDto(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "logo") val logo: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "avg_order_time") val avgOrderTime: String,
    @Json(name = "min_order_sum") val minOrderSum: Double,
    @Json(name = "delivery_price") val deliveryPrice: Double,
    @Json(name = "hours") val hours: String,
    @Json(name = "pickup") val isPickupAvailable: Boolean,
    @Json(name = "delivery") val isDeliveryAvailable: Boolean
)
