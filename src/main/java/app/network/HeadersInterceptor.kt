/*
 * Adds Accept, Version, User-Agent and Platform headers to every request before proceeding;
 * Version and Platform come from AppConfig, User-Agent from the injected holder.
 */
package app.network

import app.config2.AppConfig
import app.shop.utils.UserAgentHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Это основной перехватчик для всех запросов, отправляемых в сеть.
 */
class HeadersInterceptor(private val userAgentUtils: UserAgentHolder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // addHeader appends, so a header already on the request is sent twice.
        return chain.proceed(original.newBuilder().apply {
            addHeader("Accept", "application/json")
            AppConfig.run {
                addHeader("Version", apiVersion)
                addHeader("User-Agent", userAgentUtils.userAgent)
                addHeader("Platform", platformHeaderValue)
            }
        }.build())
    }
}
