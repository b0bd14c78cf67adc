/*
 * Holds a quantity and a sum read from JSON; sum defaults to 0.0 when absent.
 */
package ru.caldefen.data.remote.response.voiceassistant.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketSumDto(
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "sum")
    val sum: Double = 0.0
)
