/*
 * Shows an order's tracking page in a web view under an action bar. Setup sets the title, wires
 * the back icon to Close and applies web settings with the user agent holder. Each rendered model
 * installs a fresh web client and loads its tracking URL. Page errors and URL loads are sent back
 * as actions.
 */
package app.tracking

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.lormero.sdk.MobileSdk
import app.binding.ActionWebBinding
import app.di2.ResourceIds
import ui.binding.BaseMviView
import app.shop.utils.UserAgentHolder
import app.ui.applySettings

class TrackingOrderView(
    val userAgentUtils: UserAgentHolder,
    binding: () -> ActionWebBinding,
) : BaseMviView<ActionWebBinding, TrackingModel, TrackingAction>(binding) {

    init {
        with(binding()) {
            actionBar.title.setText(context.getString(ResourceIds.tracking_title))
            actionBar.backIcon.setOnClickListener {
                emitEvent(TrackingAction.Close)
            }
            webView.applySettings(userAgentUtils)
        }
    }

    /**
     * The client is set before loadUrl so that callbacks for this load reach it; every render
     * replaces the client and reloads, even when the URL is the same.
     */
    private fun bindWebView(binding: ActionWebBinding, model: TrackingModel) {
        binding.webView.apply {
            webViewClient = object : MobileSdk.WebViewClient() {
                // Older overload: it forwards the description with no frame check.
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String,
                ) {
                    emitEvent(TrackingAction.OnReceivedError(description))
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Every navigation is reported, but the return value still comes from the base
                    // client, so the action does not decide whether loading continues.
                    emitEvent(TrackingAction.OnTrackingAction(request.url.toString()))
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onReceivedError(
                    view: WebView,
                    req: WebResourceRequest,
                    rerr: WebResourceError,
                ) {
                    // Only main-frame failures are reported; errors on images, scripts and other
                    // subresources are ignored.
                    if (req.isForMainFrame) {
                        emitEvent(TrackingAction.OnReceivedError(rerr.description.toString()))
                    }
                }
            }
            loadUrl(model.trackingUrl)
        }
    }

    override fun renderModel(binding: ActionWebBinding, model: TrackingModel) {
        bindWebView(binding, model)
    }

}
