/*
 * Holds a recommendation request as a JSON body. Type and device ID are required, the other five
 * fields default to null, and the two ID lists serialize as JSON arrays of strings.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvroTorRecommendationRequest(
    @Json(name = "type") val type: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "shop_id") val shopId: String? = null,
    @Json(name = "delivery_type") val deliveryType: String? = null,
    @Json(name = "product_ids") val productIds: List<String>? = null,
    @Json(name = "category_ids") val categoryIds: List<String>? = null,
    @Json(name = "search_phrase") val searchPhrase: String? = null,
)
