package deliverydetails

import app.binding.WebViewBinding
import app.resources.R
import app.shop.utils.UserAgentProvider
import app.ui.applySettings
import app.ui.loadUrl
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class DeliveryDetailsViewDelegate(
    private val userAgentUtils: UserAgentProvider,
    binding: () -> WebViewBinding
) : BaseMviView<WebViewBinding, DeliveryDetailsModel, DeliveryDetailsIntent>(binding), MviView {
    /**
     * Toolbar and web view setup run once per delegate; render never repeats them and only passes
     * the model's URL to the web view.
     */
    init {
        with(binding()) {
            toolbarInfo.title.text = context.getString(R.string.delivery_n_payment)
            toolbarInfo.backButton.setOnClickListener { emitEvent(DeliveryDetailsIntent.BackClick) }
            webView.applySettings(userAgentUtils)
        }
    }

    override fun render(binding: WebViewBinding, model: DeliveryDetailsModel) {
        with(binding) {
            webView.loadUrl(model.url)
        }
    }
}
