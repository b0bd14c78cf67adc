// Stand-in for the voice-assistant SDK's TextReply (the SDK is not served): a reply of type "text", read from its JSON
// ("text", with optional "tts" to speak instead and "lang").
package com.lorvato.aimybox.model.reply

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class TextReply(json: JsonObject) : Reply {

    val text: String = json.string("text").orEmpty()

    val tts: String? = json.string("tts")

    val language: String? = json.string("lang")

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeIf(JsonElement::isJsonPrimitive)?.asString
}
