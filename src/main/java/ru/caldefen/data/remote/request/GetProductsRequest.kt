package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All request parameters use snake_case names on the wire via @Json overrides.
 */
@JsonClass(generateAdapter = true)
data class GetProductsRequest(
    @Json(name = "shop_id") val shopId: String,
    @Json(name = "delivery_type") val deliveryType: String? = null,
    @Json(name = "page") val page: Int?,
    @Json(name = "filter") val filters: Map<String, List<String>>? = null,
    @Json(name = "section") val sectionId: String? = null,
    @Json(name = "brand") val brandId: String? = null,
    @Json(name = "search") val query: String? = null,
    @Json(name = "sort") val sort: String? = null,
)
