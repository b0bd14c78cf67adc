/*
 * Collects one entry per HTTP call made through its OkHttp interceptor into a shared list, guarded
 * by that list's monitor. Readers get copies through logs, and entries accumulate until clearLogs
 * empties the list.
 */
package app.netlog

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Records each HTTP exchange that passes its interceptor (method, URL, response code or error)
 * for the debug panel's request list.
 */
object NetworkLogger {

    val instance: NetworkLogger get() = this

    private val entries = mutableListOf<Entry>()

    val logs: List<Entry>
        get() = synchronized(entries) { entries.toList() }

    private val interceptor = Interceptor { chain ->
        val request = chain.request()
        val response: Response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            record(Entry(request.method, request.url.toString(), null, e.toString()))
            // Rethrowing keeps the failure visible to the caller; the entry holds a null code and
            // the exception text instead.
            throw e
        }
        record(Entry(request.method, request.url.toString(), response.code, null))
        response
    }

    fun getInterceptor(): Any = interceptor

    fun clearLogs() {
        synchronized(entries) { entries.clear() }
    }

    private fun record(entry: Entry) {
        synchronized(entries) { entries.add(entry) }
    }

    data class Entry(val method: String, val url: String, val code: Int?, val error: String?)
}
