/*
 * Checks that HeadersInterceptor adds the API headers to outgoing OkHttp requests. A request
 * passes through the interceptor and then through a last interceptor that keeps it in sent and
 * answers 200 with a JSON body. No network is used.
 */
package app.network

import app.shop.utils.UserAgentHolder
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeadersInterceptorTest {

    private var sent: Request? = null

    /** The client runs the interceptor; the last link answers in place of the server. */
    private val client = OkHttpClient.Builder()
        .addInterceptor(HeadersInterceptor(UserAgentHolder()))
        .addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body("{}".toResponseBody()).build()
        }
        .build()

    @Test
    fun everyRequestCarriesTheApiHeadersAndKeepsTheCallersOwn() {
        client.newCall(
            Request.Builder().url("http://localhost/catalog").header("Accept", "image/png").build()
        ).execute().close()

        val request = sent!!
        // The caller's Accept stays first and application/json is added after it, not in its
        // place.
        assertEquals(listOf("image/png", "application/json"), request.headers("Accept"))
        assertEquals("1", request.header("Version"))
        assertEquals("android", request.header("Platform"))
        // Only the prefix is checked; the User-Agent value goes on past it.
        assertTrue(request.header("User-Agent")!!.startsWith("Storeapp/Android/version-1.0/build-1/"))
    }
}
