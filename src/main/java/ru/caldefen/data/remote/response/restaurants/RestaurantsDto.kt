/*
 * Wraps the list of restaurants found under the JSON key "items".
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestaurantsDto(
    @Json(name = "items")
    val items: List<RestaurantDto>
)
