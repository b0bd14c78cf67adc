/*
 * Carries one required flag read from the JSON key "is_daily_limit".
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddToBasketItemDto(
  @Json(name = "is_daily_limit")
  val isDailyLimit: Boolean
)
