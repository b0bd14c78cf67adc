/*
 * Every field is nullable with a null default, so any of "id", "need_passport" and "need_verify"
 * may be absent.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketOrderDto(
  @Json(name = "id")
  val id: String? = null,
  @Json(name = "need_passport")
  val isNeedPassport: Boolean? = null,
  @Json(name = "need_verify")
  val isWalletPayNeedVerify: Boolean? = null
)
