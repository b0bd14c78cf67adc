// Stand-in for the voice-assistant SDK's AimyboxUtils (the SDK is not served): reads the "replies" array of a
// webhook answer. Of the SDK's own reply types only "text" is read here (as a TextReply); every other reply is
// handed on as an UnknownAimyboxReply holding its JSON, for the app's parser.
package com.lorvato.aimybox.api.aimybox

import com.google.gson.JsonObject
import com.lorvato.aimybox.model.reply.Reply
import com.lorvato.aimybox.model.reply.TextReply
import com.lorvato.aimybox.model.reply.aimybox.UnknownAimyboxReply

object AimyboxUtils {

    val DEFAULT_REPLY_TYPES: Map<String, (JsonObject) -> Reply> = mapOf("text" to ::TextReply)

    fun parseReplies(json: JsonObject, types: Map<String, (JsonObject) -> Reply>): List<Reply> {
        val replies = json.getAsJsonArray("replies") ?: return emptyList()
        return replies.filter { it.isJsonObject }.map { element ->
            val reply = element.asJsonObject
            val type = reply.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            types[type]?.invoke(reply) ?: UnknownAimyboxReply(reply)
        }
    }
}
