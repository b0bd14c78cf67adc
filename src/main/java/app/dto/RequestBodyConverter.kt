/*
 * Turns each voice assistant action into a JSON object body by building the matching request
 * object and round-tripping it through the injected Gson instance. convert dispatches on the
 * action subtype, and each private helper copies that action's fields into its own request class.
 * The same Gson instance serialises and parses, so its naming and null-handling settings decide
 * the resulting keys; with default settings, null fields are left out of the object.
 */
package app.dto

import app.voice.request.VoiceAssistantRegistrationRequest
import app.voice.request.VoiceAssistantShowCardRequest
import app.voice.request.VoiceAssistantToBasketRequest
import app.voiceassistant8.VoiceAssistantAction
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.google.gson.JsonObject

class RequestBodyConverter(
    private val gson: Gson,
) {

    /**
     * Round-trips the request through Gson, serialising then parsing, to produce a JsonObject
     * body.
     */
    private fun convertFirst(action: VoiceAssistantAction.AddProductVoiceAssistantAction): JsonObject {
        val request = VoiceAssistantToBasketRequest(
            id = action.id,
            quantity = action.quantity,
            measure = action.measure
        )
        val json = gson.toJson(request)
        return gson.fromJson<JsonObject>(json)
    }

    /**
     * Copies user id, access token, ip and app version into the registration request before the
     * same round trip.
     */
    private fun convertSecond(action: VoiceAssistantAction.StartVoiceAssistantAction): JsonObject {
        val token = VoiceAssistantRegistrationRequest(
            userId = action.userId,
            accessToken = action.accessToken,
            ip = action.ip,
            versionApp = action.versionApp,
        )
        val json = gson.toJson(token)
        return gson.fromJson<JsonObject>(json)
    }

    private fun convertThird(action: VoiceAssistantAction.ShowProductVoiceAssistantAction): JsonObject {
        val showProductRequest = VoiceAssistantShowCardRequest(id = action.id)
        val json = gson.toJson(showProductRequest)
        return gson.fromJson<JsonObject>(json)
    }

    /**
     * convertSecond handles the start action and convertThird the show-card action, so the helper
     * numbering does not follow branch order.
     */
    fun convert(model: VoiceAssistantAction): JsonObject {
        return when (model) {
            is VoiceAssistantAction.AddProductVoiceAssistantAction -> {
                convertFirst(model)
            }

            is VoiceAssistantAction.ShowProductVoiceAssistantAction -> {
                convertThird(model)
            }

            is VoiceAssistantAction.StartVoiceAssistantAction -> {
                convertSecond(model)
            }
        }
    }

}
