/*
 * Holds an order's id, date, type, address and sum as strings, and each of them is null when its
 * JSON key is absent.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotRatedOrderDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "date") val date: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "sum") val sum: String? = null
)
