/*
 * Supplies OkHttp with outgoing cookies built from the SDK facade's custom fields and ignores
 * cookies that responses set. On every request the jar re-reads the field map, so the same cookie
 * set is sent regardless of the requested URL.
 */
package app.cookies

import app.sdk.bridge.SdkFacade
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.internal.toImmutableList

class SessionCookieJar(
    private val mobileSdkManager: SdkFacade,
    private val apiHost: String
) : CookieJar {

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return mutableListOf<Cookie>().apply {
            addSessionCookies(this)
        }.toImmutableList()
    }

    private fun addSessionCookies(cookies: MutableList<Cookie>) {
        // Every map entry becomes one cookie; an empty map adds none.
        mobileSdkManager.getCustomFields().forEach {
            cookies.add(it.key.buildCookie(it.value))
        }
    }

    /**
     * The receiver string is the cookie name. domain() rather than hostOnlyDomain() lets the
     * cookie also match subdomains of apiHost.
     */
    private fun String.buildCookie(
        cookieValue: String
    ) = Cookie.Builder()
        .domain(apiHost)
        .path("/")
        .name(this)
        .value(cookieValue)
        .build()

    /**
     * Server cookies are dropped, so they are never replayed on later requests.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Ничего не делаем
    }
}
