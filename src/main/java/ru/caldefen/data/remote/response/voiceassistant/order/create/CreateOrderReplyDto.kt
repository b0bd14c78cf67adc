/*
 * Holds a reply's type string and its created order, which Moshi maps from the keys type and
 * order, and the class is typed as a SparReply.
 */
package ru.caldefen.data.remote.response.voiceassistant.order.create

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

@JsonClass(generateAdapter = true)
data class CreateOrderReplyDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "order")
    val createOrder: CreateOrderDto
) : SparReply
