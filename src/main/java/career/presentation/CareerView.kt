/*
 * Shows the career page in a web view: setup titles the toolbar, makes the back icon emit Click
 * and applies user-agent settings, and rendering loads the model's URL.
 */
package career.presentation

import app.binding.WebViewScreenBinding
import app.di2.ResourceIds
import app.shop.utils.UserAgentHolder
import app.ui.applySettings
import app.ui.loadUrl as loadPage
import ui.binding.BaseMviView

internal class CareerView(
    private val userAgentUtils: UserAgentHolder,
    binding: () -> WebViewScreenBinding,
) : BaseMviView<WebViewScreenBinding, Model, CareerEvent>(binding) {

    init {

        with(binding()) {
            this.actionBar.title.setText(context.getString(ResourceIds.title_career))
            this.actionBar.backIcon.setOnClickListener { this@CareerView.emitEvent(CareerEvent.Click) }

            this.webView.applySettings(userAgentUtils)
        }
    }

    override fun renderModel(binding: WebViewScreenBinding, model: Model) {
            // The URL is passed on as is, with no check for an empty value.
            binding.webView.loadPage(model.url)
    }
}
