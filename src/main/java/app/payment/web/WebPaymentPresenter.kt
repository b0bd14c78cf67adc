/*
 * Shows a payment page in a WebView and turns button presses and page callbacks into WebEvents.
 * Rendering a Model loads its url only while the WebView has no page yet. A page start whose host
 * is the API host and whose last path segment is success emits PageStarted, and either load-error
 * callback emits OnReceivedError.
 */
package app.payment.web

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.lormero.sdk.MobileSdk
import app.binding.WebScreenBinding
import ui.binding.BaseMviView
import app.shop.utils.UserAgentHolder

class WebPaymentPresenter(
    private val userAgentUtils: UserAgentHolder,
    private val binding: () -> WebScreenBinding,
    private val currentWebView: WebView?,
    private val apiHost: String,
) : BaseMviView<WebScreenBinding, Model, WebEvent>(binding) {

    /**
     * Back emits Close and home emits Confirm, and the WebView is configured once here.
     */
    init {
        with(binding.invoke()) {
            backButton.setOnClickListener { onBackClick() }
            homeButton.setOnClickListener { onRetryClick() }
        }
        setupWebView()
    }

    private fun setupWebView() {
        currentWebView?.let {
            it.settings.userAgentString = userAgentUtils.userAgent
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.settings.useWideViewPort = true
            it.settings.javaScriptCanOpenWindowsAutomatically = true
            it.webViewClient = object : MobileSdk.WebViewClient() {

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Every page start reaches the SDK handler, but only the success page emits
                    // PageStarted.
                    val uri = Uri.parse(url)
                    if (uri.matchesSuccess()) {
                        emitEvent(WebEvent.PageStarted)
                        paymentFinished = true
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    emitEvent(WebEvent.OnReceivedError(description))
                }

                // Both error overloads emit the same event with the error's text description.
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    emitEvent(WebEvent.OnReceivedError(error.description.toString()))
                }

                private var paymentFinished = false
            }
        }
    }

    // Страница "success" на хосте API означает успешное завершение оплаты
    private fun Uri.matchesSuccess(): Boolean {
        // On the API host, /order/success matches but /success/details does not, since only the
        // last segment is compared.
        return host == apiHost && lastPathSegment == "success"
    }

    /**
     * Always returns true, so the caller treats the back press as handled even when it just emits
     * Close.
     */
    fun handleBack(): Boolean {
        with(binding.invoke()) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                emitEvent(WebEvent.Close)
            }
        }
        return true
    }

    private fun onBackClick() {
        emitEvent(WebEvent.Close)
    }

    private fun onRetryClick() {
        emitEvent(WebEvent.Confirm)
    }

    override fun renderModel(binding: WebScreenBinding, model: Model) {
        loadUrl(model.url)
    }

    private fun loadUrl(url: String) {
        // Without a WebView, or once it holds a page, renders do nothing, so a later new url is
        // not loaded.
        if (!url.isBlank() && currentWebView?.url == null) {
            currentWebView?.loadUrl(url)
        }
    }

    companion object
}
