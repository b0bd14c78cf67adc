/*
 * Holds the price and basket items of an order, and each property is null when absent.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseFutureDto(
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "basket")
    val cart: List<PurchaseProductDto>? = null
)
