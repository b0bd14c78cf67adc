/*
 * Holds one restaurant entry: id and icon may be null, while name, placeholder, both time strings
 * and minPrice are required by the adapter.
 */
package ru.caldefen.data.remote.response.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestaurantDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon:String?,
    @Json(name = "placeholder") val placeholder: String,
    @Json(name = "min_time") val minTime: String,
    @Json(name = "max_time") val maxTime: String,
    @Json(name = "min_price") val minPrice: Double,

)
