package ru.caldefen.data.remote.response.brand

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The catalog's brand list.
 */
@JsonClass(generateAdapter = true)
data class BrandsDto(
    @Json(name = "items") val items: List<BrandDto>,
)
