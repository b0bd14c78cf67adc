/*
 * Describes an order change request whose JSON keys match the property names; action is the only
 * required property, and the other five default to null when left out.
 */
package ru.caldefen.data.remote.request.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderEditRequest(
    @Json(name = "id") val id: String? = null,
    @Json(name = "action") val action: String,
    @Json(name = "basket") val basket: List<OrderEditProductsDto>? = null,
    @Json(name = "payment") val payment: String? = null,
    @Json(name = "promocode") val promocode: String? = null,
    @Json(name = "props") val props: OrderEditPropsDto? = null,
)
