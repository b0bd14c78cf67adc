/*
 * Holds a latitude and longitude pair read from "lat" and "lon", each defaulting to 0.0 when
 * absent.
 */
package ru.caldefen.data.remote.response.city

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CoordinatesDto(
    @Json(name = "lat") val lat: Double = 0.0,
    @Json(name = "lon") val lng: Double = 0.0
)
