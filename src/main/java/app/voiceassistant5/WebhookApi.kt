package app.voiceassistant5

import com.google.gson.JsonObject
import com.lorvato.aimybox.api.aimybox.AimyboxRequest
import mh.iobyxmoadg_2
import mh.kcexrzcfyt_2
import mh.ojitshcjhn_2

internal interface WebhookApi {

    /**
     * The path key is filled from the first argument and the request is sent as the body.
     */
    @ojitshcjhn_2("chatapi/webhook/zenbox/{key}")
    suspend fun sendWebhook(
        @kcexrzcfyt_2("key") key: String,
        @iobyxmoadg_2 request: AimyboxRequest
    ): JsonObject
}
