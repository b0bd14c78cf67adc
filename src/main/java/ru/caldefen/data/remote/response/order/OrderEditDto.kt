/*
 * Holds an order-edit payload: id, action, basket lines, payment, promocode and props. All of them
 * are nullable, and the JSON keys match the property names.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.request.order.OrderEditPropsDto

@JsonClass(generateAdapter = true)
internal data class OrderEditDto(
  @Json(name = "id")
  val id: String?,
  @Json(name = "action")
  val action: String?,
  @Json(name = "basket")
  val basket: List<OrderEditProductsDto>?,
  @Json(name = "payment")
  val payment: String?,
  @Json(name = "promocode")
  val promocode: String?,
  @Json(name = "props")
  val props: OrderEditPropsDto?,
)
