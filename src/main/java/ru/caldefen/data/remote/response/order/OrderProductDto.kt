/*
 * Holds one product line of an order as sent in JSON, and every field is nullable. The @Json names
 * map the keys to the properties, for example "sum" to totalPrice and "pic" to pic, and nested
 * replacement items go into replaces.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderProductDto(
  @Json(name = "id")
  val id: String?,
  @Json(name = "article")
  val article: String?,
  @Json(name = "name")
  val name: String?,
  @Json(name = "quantity")
  val quantity: Double?,
  @Json(name = "measure")
  val measure: String?,
  @Json(name = "price")
  val price: Double?,
  @Json(name = "old_price")
  val oldPrice: Double?,
  @Json(name = "sum")
  val totalPrice: Double?,
  @Json(name = "old_sum")
  val oldSum: Double?,
  @Json(name = "pic")
  val pic: String?,
  @Json(name = "available")
  val available: Boolean?,
  @Json(name = "replace")
  val replace: Boolean?,
  @Json(name = "replaces")
  val replaces: List<ReplacesResultDto>?,
)
