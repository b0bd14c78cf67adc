/*
 * Retrofit endpoint that posts the request, serialised by the client's converter, with the key in
 * the URL path.
 */
package app.voiceassistant5

import com.google.gson.JsonObject
import com.lorvato.aimybox.api.aimybox.AimyboxRequest
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST

internal interface WebhookApi {

    @POST("chatapi/webhook/zenbox/{key}")
    suspend fun sendWebhook(
        @Path("key") key: String,
        @Body request: AimyboxRequest
    ): JsonObject
}
