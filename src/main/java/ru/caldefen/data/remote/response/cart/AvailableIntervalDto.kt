/*
 * Holds a pair of required "from" and "to" strings, kept exactly as received and not parsed.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableIntervalDto(
  @Json(name = "from")
  val from: String,
  @Json(name = "to")
  val to: String
)
