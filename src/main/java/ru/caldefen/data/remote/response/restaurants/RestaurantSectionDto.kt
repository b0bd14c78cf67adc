/*
 * Holds a restaurant section's code and name, both required strings read from same-named JSON
 * keys.
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestaurantSectionDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String
)
