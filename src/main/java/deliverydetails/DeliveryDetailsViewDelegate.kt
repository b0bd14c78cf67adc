/*
 * Shows delivery details in a web view under a toolbar. Setup runs once at construction, and each
 * render loads the model's URL.
 */
package deliverydetails

import app.binding.WebViewBinding
import app.di2.ResourceIds
import app.shop.utils.UserAgentHolder
import app.ui.applySettings
import ui.binding.BaseMviView

class DeliveryDetailsViewDelegate(
    private val userAgentUtils: UserAgentHolder,
    binding: () -> WebViewBinding
) : BaseMviView<WebViewBinding, DeliveryDetailsModel, DeliveryDetailsIntent>(binding) {
    /**
     * The title, back listener and web view settings are applied once here, not on every render.
     */
    init {
        with(binding()) {
            toolbar.title.text = context.getString(ResourceIds.delivery_n_payment)
            // The icon only emits BackClick; the binder turns it into a store intent.
            toolbar.backIcon.setOnClickListener { emitEvent(DeliveryDetailsIntent.BackClick) }
            webView.applySettings(userAgentUtils)
        }
    }

    override fun renderModel(binding: WebViewBinding, model: DeliveryDetailsModel) {
        with(binding) {
            webView.loadUrl(model.url)
        }
    }
}
