/*
 * A WebView that replaces its client with MobileSdk's WebViewClient on construction, whether it is
 * created from code or from XML.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.lormero.sdk.MobileSdk

class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    init {
        webViewClient = MobileSdk.WebViewClient()
    }
}
