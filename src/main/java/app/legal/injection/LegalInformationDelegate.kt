/*
 * Sets up the toolbar and web view once, when the view is constructed. Each render then loads the
 * model's URL into the web view.
 */
package app.legal.injection

import app.binding.WebPageBinding
import app.di2.ResourceIds
import app.shop.utils.UserAgentHolder
import ui.binding.BaseMviView
import app.ui.applySettings
import app.ui.loadUrl as loadPage

/**
 * View of the legal information screen: a toolbar and a web page.
 */
class LegalInformationDelegate(
    private val userAgentUtils: UserAgentHolder,
    binding: () -> WebPageBinding,
) : BaseMviView<WebPageBinding, LegalInformationModel, LegalInformationEvent>(binding) {

    init {
        with(binding()) {
            actionBar.title.setText(context.getString(ResourceIds.legal_information))
            // The back icon emits Click, which the binder maps to the Load intent.
            actionBar.backIcon.setOnClickListener { emitEvent(LegalInformationEvent.Click) }
            // The web view is configured with the holder's user agent.
            webView.applySettings(userAgentUtils)
        }
    }

    override fun renderModel(binding: WebPageBinding, model: LegalInformationModel) {
        binding.webView.loadPage(model.url)
    }
}
