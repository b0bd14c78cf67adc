package app.bridge

import android.webkit.WebView

/**
 * Interface for WebView registry operations.
 */
interface WebViewRegistry {
    /**
     * Gets WebView by key.
     */
    fun get(key: String): WebView?
    
    /**
     * Registers WebView with key.
     */
    fun register(key: String?, webView: WebView?)
}
