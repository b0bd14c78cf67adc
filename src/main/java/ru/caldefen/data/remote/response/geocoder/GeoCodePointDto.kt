/*
 * Carries one optional JSON field, pos, which defaults to null when absent.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoCodePointDto(
    @Json(name = "pos") val pos: String? = null
)
