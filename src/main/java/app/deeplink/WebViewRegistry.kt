/*
 * Holds at most one WebView, stored under its key.
 */
package app.deeplink

import android.webkit.WebView

class WebViewRegistry: app.bridge.WebViewRegistry{
    private val wv = mutableMapOf<String?, WebView?>()
    override fun register(key: String?, webView: WebView?) {
        // Clearing first means each register drops the previous entry, so get on an older key
        // returns null.
        wv.clear()
        wv[key] = webView
    }

    override fun get(key: String): WebView? {
        return wv[key]
    }

}
