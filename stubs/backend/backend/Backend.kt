// Stand-in for the app's backend (its HTTP API is not reachable here): a small server on this machine's
// loopback that answers the app's Retrofit interfaces from state kept in memory, seeded from stubs/backend/seed.json.
package backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The running stand-in backend. [start] binds a free loopback port and points the system property
 * `backend.url` (read by app.config2.AppConfig) at it, so the app's Retrofit services reach it.
 *
 * Paths: the API under `/auth/` (the Retrofit base of app.di.NetworkModule), the token refresh at
 * `/auth/token/refresh/`, the card payment page at `/api/orders/{id}`, the voice assistant's webhook
 * under `/assistant/`, the geocoder at `/geocode`, placeholder images under `/img/`, the special offers page at
 * `/offers/`, an order's tracking page at `/tracking/{id}/`, the order chat page at `/chat-order/?token=...` and, as Remote Config's
 * server, the app's feature config at `/remote-config/`.
 */
class Backend private constructor(
    private val server: HttpServer,
    private val executor: ExecutorService,
    val state: BackendState,
) {

    /** The base address, e.g. `http://127.0.0.1:40123`, the value given to `backend.url`. */
    val url: String = "http://${server.address.address.hostAddress}:${server.address.port}"

    /** Stops the server and clears `backend.url` if it still names this server. */
    fun stop() {
        server.stop(0)
        executor.shutdownNow()
        if (System.getProperty(PROPERTY) == url) System.clearProperty(PROPERTY)
    }

    /** The last SMS code issued to the phone (digits only), as the server logged it. */
    fun smsCode(phone: String): String? = synchronized(state) { state.lastSmsCode(phone) }

    /**
     * Marks an order paid, as a payment provider's callback would. Only a test calls this; nothing in
     * the server pays an order by itself. Returns false for an unknown order.
     */
    fun markPaid(orderId: String): Boolean = synchronized(state) { state.markPaid(orderId) }

    companion object {
        const val PROPERTY = "backend.url"

        /** The seed file: the system property `backend.seed`, else stubs/backend/seed.json. */
        @JvmStatic
        fun defaultSeed(): File =
            File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")

        @JvmStatic
        fun start(): Backend = start(defaultSeed())

        @JvmStatic
        fun start(seed: File): Backend {
            val state = BackendState(Json.parseObject(seed.readText()))
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val executor = Executors.newCachedThreadPool { runnable ->
                Thread(runnable, "backend-stand-in").apply { isDaemon = true }
            }
            val backend = Backend(server, executor, state)
            val routes = Routes(state) { backend.url }
            server.createContext("/") { exchange -> routes.serve(exchange) }
            server.executor = executor
            server.start()
            state.baseUrl = backend.url
            System.setProperty(PROPERTY, backend.url)
            println("Backend stand-in listening at ${backend.url}")
            return backend
        }

        /** Starts the stand-in and keeps it running until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = if (args.isNotEmpty()) start(File(args[0])) else start()
            println("${PROPERTY}=${backend.url}")
            Thread.currentThread().join()
        }
    }
}

/** JSON reading and writing on plain maps and lists. */
object Json {
    private val moshi = Moshi.Builder().build()
    private val adapter: JsonAdapter<Any> = moshi.adapter(Any::class.java).serializeNulls()

    @Suppress("UNCHECKED_CAST")
    fun parseObject(text: String): Map<String, Any?> =
        if (text.isBlank()) emptyMap() else (adapter.fromJson(text) as? Map<String, Any?>) ?: emptyMap()

    fun write(value: Any?): String = adapter.toJson(value)
}

/** One API call: its path, query, JSON body and the caller's session. */
class Call(
    val path: String,
    val query: Map<String, String>,
    val body: Map<String, Any?>,
    val token: String?,
    val headers: Map<String, String>,
) {
    fun str(key: String): String? = when (val v = body[key]) {
        null -> null
        is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
        else -> v.toString()
    }

    fun int(key: String): Int? = (body[key] as? Number)?.toInt() ?: (body[key] as? String)?.toIntOrNull()
    fun dbl(key: String): Double? = (body[key] as? Number)?.toDouble() ?: (body[key] as? String)?.toDoubleOrNull()
    fun bool(key: String): Boolean? = body[key] as? Boolean

    @Suppress("UNCHECKED_CAST")
    fun objects(key: String): List<Map<String, Any?>> =
        (body[key] as? List<*>)?.filterIsInstance<Map<String, Any?>>() ?: emptyList()

    fun strings(key: String): List<String> = (body[key] as? List<*>)?.map { it.toString() } ?: emptyList()
}

/** What a handler answers: a JSON envelope, a page or an image. */
sealed class Reply {
    class JsonBody(val status: Int, val value: Any?) : Reply()
    class Page(val status: Int, val html: String, val location: String? = null) : Reply()
    class Image(val png: ByteArray) : Reply()
}

/** The API's envelope: result, data, error and warnings (ru.caldefen.data.remote.response.base.BasicResponse). */
fun ok(data: Any? = null, warnings: List<Map<String, Any?>>? = null): Reply =
    Reply.JsonBody(200, mapOf("result" to true, "data" to data, "error" to null, "warnings" to warnings))

fun fail(code: String, message: String): Reply =
    Reply.JsonBody(200, mapOf("result" to false, "data" to null, "error" to mapOf("code" to code, "message" to message), "warnings" to null))

fun warning(code: String, message: String): Map<String, Any?> = mapOf("code" to code, "message" to message)

internal fun decodeQuery(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { part ->
        val i = part.indexOf('=')
        val key = if (i < 0) part else part.substring(0, i)
        val value = if (i < 0) "" else part.substring(i + 1)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

internal fun send(exchange: HttpExchange, reply: Reply) {
    val (status, type, bytes) = when (reply) {
        is Reply.JsonBody -> Triple(reply.status, "application/json; charset=utf-8", Json.write(reply.value).toByteArray())
        is Reply.Page -> {
            reply.location?.let { exchange.responseHeaders.add("Location", it) }
            Triple(reply.status, "text/html; charset=utf-8", reply.html.toByteArray())
        }
        is Reply.Image -> Triple(200, "image/png", reply.png)
    }
    exchange.responseHeaders.add("Content-Type", type)
    exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    exchange.close()
}
