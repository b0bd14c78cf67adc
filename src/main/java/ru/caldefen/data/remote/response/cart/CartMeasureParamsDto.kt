/*
 * Holds a cart item's minimum available amount and ratio, both required doubles.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartMeasureParamsDto(
    @Json(name = "min_available") val minAvailable: Double,
    @Json(name = "ratio") val ratio: Double
)
