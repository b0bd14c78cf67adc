/*
 * Holds a required shop_id and an optional delivery_type that defaults to null when absent.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPopularProductsRequest(
    @Json(name = "shop_id") val shopId: String,
    @Json(name = "delivery_type") val deliveryType: String? = null
)
