/*
 * Describes one product line in an order edit request, with id, measure and quantity defaulting to
 * empty strings and zero.
 */
package ru.caldefen.data.remote.request.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderEditProductsDto(
    @Json(name = "id") val id: String = "",
    @Json(name = "measure") val measure: String = "",
    @Json(name = "quantity") val quantity: Double = 0.0
)
