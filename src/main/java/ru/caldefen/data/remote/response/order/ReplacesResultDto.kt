/*
 * Holds one replacement item's id, name, price, quantity, measure and pic as read from JSON; no
 * property is nullable or has a default.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplacesResultDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Double,
    @Json(name = "quantity") val quantity: Double,
    @Json(name = "measure") val measure: String,
    @Json(name = "pic") val pic: String,
)
