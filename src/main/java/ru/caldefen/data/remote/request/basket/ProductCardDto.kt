/*
 * Holds a product's id, quantity and measure, read from and written to JSON under those same key
 * names.
 */
package ru.caldefen.data.remote.request.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCardDto(
    @Json(name = "id") val id: String,
    @Json(name = "quantity") val quantity: Double,
    @Json(name = "measure") val measure: String,
)
