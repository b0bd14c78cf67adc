/*
 * Adapts the webhook to the dialog framework by building requests from the current config, sending
 * them through the client and turning the JSON reply into reply objects. Replies the framework
 * cannot recognise go to the custom parser. Requests carry an empty key and unit until configure
 * runs. Because configure replaces the whole config, it also drops stored request data, so
 * setRequestData must be called after it.
 */
package app.voiceassistant5

import com.google.gson.JsonObject
import com.lorvato.aimybox.api.DialogApi
import com.lorvato.aimybox.api.aimybox.AimyboxRequest
import com.lorvato.aimybox.api.aimybox.AimyboxResponse
import com.lorvato.aimybox.api.aimybox.AimyboxUtils
import com.lorvato.aimybox.core.CustomSkill
import com.lorvato.aimybox.model.reply.Reply
import com.lorvato.aimybox.model.reply.aimybox.UnknownAimyboxReply
import voiceassistant.reply.VoiceReplyParser

class VoiceAssistantDialogApi(
    private val retrofit: VoiceAssistantClient,
    private val replySerializer: VoiceReplyParser,
    override val customSkills: LinkedHashSet<CustomSkill<AimyboxRequest, AimyboxResponse>> = LinkedHashSet()
) : DialogApi<AimyboxRequest, AimyboxResponse>() {
    override val requestTimeoutMs = 15000L

    private var config = Config()

    fun setRequestData(requestData: JsonObject?) {
        config = config.copy(requestData = requestData)
    }

    fun configure(apiKey: String, unitId: String) {
        config = Config(apiKey = apiKey, unitId = unitId)
    }

    override fun createRequest(query: String): AimyboxRequest = AimyboxRequest(
        query,
        config.apiKey,
        config.unitId,
        requestDataFor(query)
    )

    // Stored request data is sent only with these service commands
    private fun requestDataFor(query: String): JsonObject? = when (query) {
        "/start", "/to_basket", "/show_card" -> config.requestData
        else -> null
    }

    /**
     * Network failures from the client propagate out of this call unchanged.
     */
    override suspend fun send(request: AimyboxRequest): AimyboxResponse {
        val response = retrofit.sendRequest(request)
        return AimyboxResponse(response, parseReplies(response))
    }

    /**
     * Replies keep their order; for example, in a list of a text reply and an unknown one, only
     * the second is swapped for the parser's result.
     */
    private fun parseReplies(response: JsonObject): List<Reply> = AimyboxUtils
        .parseReplies(response, AimyboxUtils.DEFAULT_REPLY_TYPES)
        .map {
            when (it) {
                is UnknownAimyboxReply -> replySerializer.parse(it)
                else -> it
            }
        }

    /**
     * Immutable, so each change swaps in a fresh copy rather than editing fields.
     */
    internal data class Config(
        val apiKey: String = "",
        val unitId: String = "",
        val requestData: JsonObject? = null
    )

    companion object
}
