package career.presentation

import app.binding.WebViewScreenBinding
import app.di2.ResourceIds
import app.shop.utils.UserAgentHolder
import app.ui.applySettings
import app.ui.loadPage
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

internal class CareerView(
    private val userAgentUtils: UserAgentHolder,
    binding: () -> WebViewScreenBinding,
) : BaseMviView<WebViewScreenBinding, Model, CareerEvent>(binding), MviView {

    init {

        // One-time setup: title, back listener and WebView settings are not redone on each render.
        with(binding()) {
            this.actionBar.title.setText(context.getString(ResourceIds.title_career))
            this.actionBar.backButton.setOnClickListener { this@CareerView.dispatch(CareerEvent.Click) }

            this.webView.applySettings(userAgentUtils)
        }
    }

    override fun render(binding: WebViewScreenBinding, model: Model) {
            // Runs for every model, so each rendered model passes its url to loadPage.
            binding.webView.loadPage(model.url)
    }
}
