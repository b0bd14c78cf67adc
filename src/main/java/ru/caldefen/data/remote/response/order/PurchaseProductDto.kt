/*
 * Describes one purchased product as read from JSON: each property maps to a named JSON key, and
 * every property has a default, so absent keys still produce an object.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseProductDto(
    @param:Json(name = "article") val article: String = "",
    @param:Json(name = "name") val name: String = "",
    @param:Json(name = "price") val price: Double = 0.0,
    @param:Json(name = "sum") val sum: Double = 0.0,
    @param:Json(name = "measure") val measure: String = "",
    @param:Json(name = "in_basket") val inBasket: Boolean = false,
    @param:Json(name = "pic") val pic: String? = null,
    @param:Json(name = "quantity") val quantity: Double = 0.0,
)
