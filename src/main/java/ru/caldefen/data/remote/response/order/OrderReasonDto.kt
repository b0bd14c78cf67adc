/*
 * Holds an order reason's code and title, and both default to null when left out.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderReasonDto(
  @Json(name = "code")
  val code: String? = null,
  @Json(name = "title")
  val title: String? = null
)
