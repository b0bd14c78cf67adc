/*
 * Wraps one AddBasketDto under the add_basket key, alongside a type string.
 */
package ru.caldefen.data.remote.response.voiceassistant.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

@JsonClass(generateAdapter = true)
data class AddBasketReplyDto(
    @Json(name = "type") val type: String,
    @Json(name = "add_basket") val addBasket: AddBasketDto
) : SparReply
