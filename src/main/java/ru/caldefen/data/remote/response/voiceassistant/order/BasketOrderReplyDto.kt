package ru.caldefen.data.remote.response.voiceassistant.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

/**
 * Nested BasketOrderDto must parse fully, or this whole reply fails.
 */
@JsonClass(generateAdapter = true)
data class BasketOrderReplyDto(
    @Json(name = "type") val type: String,
    @Json(name = "basket_order") val basketOrder: BasketOrderDto
) : SparReply
