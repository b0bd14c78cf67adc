/*
 * Sends dialog requests to the assistant's webhook through Retrofit and returns the raw JSON
 * reply. The key given at construction goes into the path of every request, and the HTTP client's
 * logging interceptor is set to log nothing.
 */
package app.voiceassistant5

import com.google.gson.JsonObject
import com.lorvato.aimybox.api.aimybox.AimyboxRequest
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class VoiceAssistantClient(
    gsonFactory: Converter.Factory,
    vaApiEndPoint: String,
    vaApiEndPointKey: String
) {
    private val apiKey = vaApiEndPointKey

    /**
     * Built during construction, so a bad endpoint fails here, because Retrofit rejects a base URL
     * that does not end with a slash.
     */
    private val retrofit = Retrofit.Builder()
        .client(createHttpClient())
        .baseUrl(vaApiEndPoint)
        .addConverterFactory(gsonFactory)
        .build()

    private val service: WebhookApi = retrofit.create(WebhookApi::class.java)

    private fun createHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // NONE level keeps request URLs, which carry the key in the path, and bodies out of the log.
        logging.level = HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder().addInterceptor(logging).build()
    }

    /**
     * The reply is not checked here; parsing is left to the caller.
     */
    suspend fun sendRequest(request: AimyboxRequest): JsonObject = service.sendWebhook(apiKey, request)
}
