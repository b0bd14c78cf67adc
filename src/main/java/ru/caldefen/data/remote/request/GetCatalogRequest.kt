/*
 * Request body that sends the required city_id and shop_id strings for a catalog query.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCatalogRequest (
    @Json(name = "city_id")
    val cityId: String,
    @Json(name = "shop_id")
    val shopId: String
)
