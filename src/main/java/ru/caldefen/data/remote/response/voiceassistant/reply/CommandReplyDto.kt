/*
 * Holds a reply made of two JSON strings, type and action, as a SparReply.
 */
package ru.caldefen.data.remote.response.voiceassistant.reply

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

@JsonClass(generateAdapter = true)
data class CommandReplyDto(
    @Json(name = "type")val type: String,
    @Json(name = "action")val action: String
): SparReply
