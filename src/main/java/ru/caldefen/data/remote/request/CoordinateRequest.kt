package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Coordinate request with latitude/longitude.
 */
@JsonClass(generateAdapter = true)
data class CoordinateRequest(
  @Json(name = "lat") val lat: Double,
  @Json(name = "lon") val lon: Double,
)
