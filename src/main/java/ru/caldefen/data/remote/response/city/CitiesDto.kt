/*
 * Holds the optional list of cities under the JSON key "items", defaulting to null.
 */
package ru.caldefen.data.remote.response.city

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitiesDto(
    @Json(name = "items") val items: List<CityDto>? = null
)
