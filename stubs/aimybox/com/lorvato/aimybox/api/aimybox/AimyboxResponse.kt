// Stand-in for the voice-assistant SDK's AimyboxResponse (the SDK is not served): the webhook's raw JSON and the
// replies read from it; query, action, intent and question are the JSON's fields of those names.
package com.lorvato.aimybox.api.aimybox

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorvato.aimybox.model.Response
import com.lorvato.aimybox.model.reply.Reply

data class AimyboxResponse(
    val json: JsonObject,
    override val replies: List<Reply>,
) : Response {

    override val query: String? get() = field("query")?.asString

    override val action: String? get() = field("action")?.asString

    override val intent: String? get() = field("intent")?.asString

    override val question: Boolean? get() = field("question")?.asBoolean

    private fun field(name: String): JsonElement? = json.get(name)?.takeIf(JsonElement::isJsonPrimitive)
}
