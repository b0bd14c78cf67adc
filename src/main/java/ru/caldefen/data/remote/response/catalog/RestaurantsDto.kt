/*
 * Wraps the "items" array of restaurants; a missing key leaves the list null.
 */
package ru.caldefen.data.remote.response.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestaurantsDto(
    @Json(name = "items") val restaurants: List<RestaurantDto>? = null
)
