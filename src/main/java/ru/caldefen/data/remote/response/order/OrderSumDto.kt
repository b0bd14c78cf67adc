/*
 * Holds order totals read from JSON as nullable doubles, each defaulting to null when its key is
 * absent; @JsonClass requests a generated adapter.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSumDto(
    @Json(name = "products") val products: Double? = null,
    @Json(name = "discount") val discount: Double? = null,
    @Json(name = "weight") val weight: Double? = null,
    @Json(name = "delivery") val delivery: Double? = null,
    @Json(name = "delivery_over") val deliveryOver: Double? = null,
    @Json(name = "sum") val sum: Double? = null,
)
