/*
 * Request body with a required shop id and an optional delivery type that defaults to null.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDalriTraRequest(
    @Json(name = "shop_id") val shopId: String,
    @Json(name = "delivery_type") val deliveryType: String? = null,
)
