/*
 * Holds one shop record from a JSON response, with each of the four string keys mapped to a
 * non-null property.
 */
package ru.caldefen.data.remote.response.shop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClosestShopDto(
    @Json(name = "xml_id")
    val xmlId: String,
    @Json(name = "city_id")
    val cityId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "address")
    val address: String
)
