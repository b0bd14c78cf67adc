/*
 * Shows the chat order page in a WebView, or an in-development message when the feature is
 * disabled, plus an optional toolbar whose back icon emits ActionBarClick. When the page opens a
 * file input, the WebView callback is kept in filePathCallback and FileChooserRequest is emitted.
 * The host then finishes that request by calling onFileChosen with the picked URI, or
 * cancelFileChooser.
 */
package app.chatorder2

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import app.binding.InDevelopmentBinding
import app.shop.utils.UserAgentHolder
import app.ui.applySettings
import app.ui.loadUrl as loadPage
import ui.binding.BaseMviView

class ChatOrderView(
    private val userAgentUtils: UserAgentHolder,
    binding: () -> InDevelopmentBinding
) :
    BaseMviView<InDevelopmentBinding, ChatOrderModel, ChatOrderIntent>(
        binding
    ) {

    init {
        binding().webView
            .apply {
                applySettings(userAgentUtils)
                settings.allowFileAccess = true
                settings.loadWithOverviewMode = true
            }
            .also { setupWebChromeClient(it) }
    }

    override fun renderModel(binding: InDevelopmentBinding, model: ChatOrderModel) {
        binding.tvInDevelopingMessage.isVisible = !model.isChatOrderEnabled
        binding.webView.isVisible = model.isChatOrderEnabled

        binding.loadUrlIfNeeded(model)

        val title = model.title
        binding.toolbar.root.isVisible = title != null
        title?.let {
            with(binding.toolbar) {
                backIcon.setOnClickListener(::onActionBarClick)
                this.title.setText(it)
            }
        }

    }

    private fun InDevelopmentBinding.loadUrlIfNeeded(model: ChatOrderModel) {
        // Skips loading when the WebView already shows this URL, so re-rendering an unchanged
        // model does not reload the page.
        if (model.isChatOrderEnabled && webView.url != model.url) {
            webView.loadPage(model.url)
        }
    }

    private fun onActionBarClick(view: View) {
        emitEvent(ChatOrderIntent.ActionBarClick)
    }

    private fun setupWebChromeClient(view: WebView) {
        view.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                this@ChatOrderView.filePathCallback = filePathCallback
                emitEvent(ChatOrderIntent.FileChooserRequest)
                // Returning true tells WebView the app will answer filePathCallback itself; the
                // request stays pending until onFileChosen or cancelFileChooser runs.
                return true
            }
        }
    }

    /**
     * Answering null tells WebView the selection was cancelled, and clearing the field keeps the
     * callback from being answered twice.
     */
    fun cancelFileChooser() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    fun onFileChosen(fileUri: String) {
        val result = fileUri.toUri()
        filePathCallback?.onReceiveValue(arrayOf(result))
        filePathCallback = null
    }

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
}
