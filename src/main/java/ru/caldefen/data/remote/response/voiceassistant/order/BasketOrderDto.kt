/*
 * Holds a basket order reply: a required boolean result flag and the cart, which is read from the
 * JSON field named data.
 */
package ru.caldefen.data.remote.response.voiceassistant.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply
import ru.caldefen.data.remote.response.cart.CartDto

@JsonClass(generateAdapter = true)
data class BasketOrderDto(
    @Json(name = "result") val result: Boolean,
    @Json(name = "data") val cart: CartDto
) : SparReply
