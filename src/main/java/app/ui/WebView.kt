/*
 * Configures a WebView. Dark rendering follows the context's night mode where FORCE_DARK is
 * supported, and JavaScript, DOM storage, wide viewport and the holder's user agent are set.
 */
package app.ui

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.shop.utils.UserAgentHolder

fun WebView.applySettings(userAgentHolder: UserAgentHolder?) {
    applyForceDark()
    settings.userAgentString = userAgentHolder?.userAgent
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.useWideViewPort = true
}

@SuppressLint("RequiresFeature")
fun WebView.applyForceDark() {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        val forceDark = if (context.isNightMode) {
            WebSettings.FORCE_DARK_ON
        } else {
            WebSettings.FORCE_DARK_OFF
        }
        WebSettingsCompat.setForceDark(settings, forceDark)
    }
}

/**
 * Blank or null-equivalent urls are ignored and the call returns null; otherwise the member
 * WebView.loadUrl is called, since members take precedence over this extension.
 */
fun WebView.loadUrl(url: String) = url
    .nullIfBlank()
    ?.let { loadUrl(it) }
