/*
 * Holds one city as read from JSON: id, region and city name are required, and coordinates are
 * optional.
 */
package ru.caldefen.data.remote.response.city

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityDto(
  @Json(name = "id")
  val id: String,
  @Json(name = "region")
  val region: String,
  @Json(name = "city")
  val name: String,
  @Json(name = "lat")
  val lat: Double?,
  @Json(name = "lon")
  val lon: Double?
)
