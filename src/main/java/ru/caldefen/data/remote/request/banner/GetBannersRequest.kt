/*
 * Holds four non-null values that are serialized to JSON under the keys region, city, shop_id and
 * segments.
 */
package ru.caldefen.data.remote.request.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBannersRequest(
    @Json(name = "region") val region: String,
    @Json(name = "city") val city: String,
    @Json(name = "shop_id") val shopId: String,
    @Json(name = "segments") val segments: List<String>
)
