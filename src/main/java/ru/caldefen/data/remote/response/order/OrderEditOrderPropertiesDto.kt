/*
 * Carries an order's minimum price and a date_left string, both nullable and read from snake_case
 * keys.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderEditOrderPropertiesDto(
  @Json(name = "min_price")
  val minPrice: Double?,
  @Json(name = "date_left")
  val dateLeft: String?,
)
