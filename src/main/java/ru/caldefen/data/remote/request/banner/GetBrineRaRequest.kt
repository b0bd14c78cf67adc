/*
 * Holds a required id and shop id, plus an optional delivery type that defaults to null when not
 * given.
 */
package ru.caldefen.data.remote.request.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBrineRaRequest(
    @Json(name = "id") val id: String,
    @Json(name = "shop_id") val shopId: String,
    @Json(name = "delivery_type") val deliveryType: String? = null
)
