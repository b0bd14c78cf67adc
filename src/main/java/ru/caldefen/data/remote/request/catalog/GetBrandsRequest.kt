package ru.caldefen.data.remote.request.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Запрос на получение брендов.
 */
@JsonClass(generateAdapter = true)
data class GetBrandsRequest(
    @Json(name = "shop_id") val shopId: String
)
