/*
 * Binds WebViewBinding to the MVI flow: a tap on the toolbar back icon emits
 * MenuAction.CloseClick, and each rendered WebPageModel sets the toolbar title and loads its URL
 * in the WebView.
 */
package app.dalritra.injection

import android.view.View
import app.binding.WebViewBinding
import app.shop.utils.UserAgentHolder
import ui.binding.BaseMviView

class WebViewDelegate(
    private val userAgentUtils: UserAgentHolder,
    binding: () -> WebViewBinding
) : BaseMviView<WebViewBinding, WebPageModel, MenuAction>(binding) {

    init {
        // Calls the binding factory once, at construction, to attach the listener.
        binding().toolbar.backIcon.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) = emitEvent(MenuAction.CloseClick)

    override fun renderModel(binding: WebViewBinding, model: WebPageModel) {
        binding.apply {
            toolbar.title.text = model.title

            webView.apply {
                settings.apply {
                    // Settings are applied again on every render before loadUrl, so each load uses
                    // the current user agent.
                    userAgentString = userAgentUtils.userAgent
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    useWideViewPort = true
                }
                loadUrl(model.url)
            }
        }
    }
}
