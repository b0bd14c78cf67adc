package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A section that the favorites can be filtered by.
 */
@JsonClass(generateAdapter = true)
data class FavoriteFilterSectionDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
