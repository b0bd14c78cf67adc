/*
 * Holds a pickup shop's id, address, hours and coordinates; longitude comes from the JSON key
 * "long", not "lon" as in CoordinatesDto.
 */
package ru.caldefen.data.remote.response.city

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickupShopDto(
    @Json(name = "id") val id: String?,
    @Json(name = "address") val address: String,
    @Json(name = "hours") val hours: String,
    @Json(name = "lat") val lat: Double,
    @Json(name = "long") val lng: Double
)
