/*
 * Holds the basket total and item count read from the "basket" and "cnt" JSON keys.
 */
package ru.caldefen.data.remote.response.zalmelia.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SumDto(
    @Json(name = "basket")
    val basket: Double,
    @Json(name = "cnt")
    val cnt: Int
)
