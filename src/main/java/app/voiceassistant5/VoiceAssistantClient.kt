package app.voiceassistant5

import com.google.gson.JsonObject
import com.lorvato.aimybox.api.aimybox.AimyboxRequest
import ih.nufgyqmvbu_2
import ih.pmvmpeiblj_2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds one HTTP service per instance, bound to the given endpoint, and sends every request with
 * the same key.
 */
internal class VoiceAssistantClient(
    gsonFactory: nufgyqmvbu_2.iobyxmoadg_2,
    vaApiEndPoint: String,
    vaApiEndPointKey: String
) {
    private val apiKey = vaApiEndPointKey

    private val retrofit = pmvmpeiblj_2.zoijcleaow_2()
        .lqeggnwhkg(createHttpClient())
        .ppxfxbqfkf(vaApiEndPoint)
        .zoijcleaow(gsonFactory)
        .eablkybsjg()

    private val service: WebhookApi = retrofit.zoijcleaow(WebhookApi::class.java)

    private fun createHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies, including the key in the URL path.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder().addInterceptor(logging).build()
    }

    /**
     * The stored endpoint key goes into the webhook path; the request's own apiKey is carried
     * separately in the body.
     */
    suspend fun sendRequest(request: AimyboxRequest): JsonObject = service.sendWebhook(apiKey, request)
}
