/*
 * Holds the decoded result of an order edit: status, location, delivery and payment identifiers as
 * strings, plus nested order properties, basket items, totals, promocode, props and the reference
 * lists. Moshi generates its adapter, and each Json name maps a snake_case key; statusId is the
 * only non-null field, so status_id must be present.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.caldefen.data.remote.response.cart.PromocodeDto

@JsonClass(generateAdapter = true)
data class OrderEditResultDto(
    @Json(name = "status_id")
    val statusId: String,
    @Json(name = "city_id")
    val cityId: String?,
    @Json(name = "shop_id")
    val shopId: String?,
    @Json(name = "delivery_area")
    val deliveryArea: String?,
    @Json(name = "delivery")
    val delivery: String?,
    @Json(name = "payment")
    val payment: String?,
    @Json(name = "order")
    val orderProperties: OrderEditOrderPropertiesDto?,
    @Json(name = "basket")
    val basket: List<OrderEditProductsDto>?,
    @Json(name = "sum")
    val sum: OrderEditCartSumDto?,
    @Json(name = "promocode")
    val promocode: PromocodeDto?,
    @Json(name = "props")
    val properties: OrderEditPropertiesDto?,
    @Json(name = "refs")
    val refs: OrderEditReferencesDto?
)
