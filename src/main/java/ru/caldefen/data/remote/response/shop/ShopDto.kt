/*
 * Holds one shop record decoded by Moshi from a remote JSON response, with each JSON key mapped to
 * a property by its @Json name.
 */
package ru.caldefen.data.remote.response.shop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws JsonDataException when any non-nullable property's key is missing
 * or null; only intervals, xmlId and metro may be absent.
 */
@JsonClass(generateAdapter = true)
data class ShopDto(
    @Json(name = "services")     val services: List<String>,
    @Json(name = "pics")         val pics: List<String>,
    @Json(name = "intervals")    val intervals: Map<String, List<String>>?,
    @Json(name = "xml_id")       val xmlId: String?,
    @Json(name = "region")       val region: String,
    @Json(name = "city")         val city: String,
    @Json(name = "name")         val name: String,
    @Json(name = "type")         val type: String,
    @Json(name = "address")      val address: String,
    @Json(name = "metro")        val metro: String?,
    @Json(name = "hours")        val hours: String,
    @Json(name = "lat")          val lat: Double,
    @Json(name = "long")         val lng: Double,
    @Json(name = "is_for_pickup") val isForPickup: Boolean
)
