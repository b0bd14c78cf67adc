/*
 * Carries one required type string and can be used wherever a SparReply is expected.
 */
package ru.caldefen.data.remote.response.voiceassistant.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

@JsonClass(generateAdapter = true)
data class ShowBasketReplyDto(
    @Json(name = "type") val type: String
) : SparReply
