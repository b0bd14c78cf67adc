/*
 * Binds the payment screen's action bar and web view to an MVI view, turning icon taps and page
 * outcomes into PaymentWebEvent emissions. Construction sets the title, wires both icons and the
 * helper's callbacks, then configures the web view. Each rendered model hands its url to loadUrl.
 */
package app.payment3

import android.view.View
import android.webkit.WebView
import app.binding.FragmentPaymentBinding
import app.di2.ResourceIds
import app.shop.utils.UserAgentHolder
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.SslPinningWebViewHelper
import ui.binding.BaseMviView

class PaymentWebPresenter(
    private val userAgentUtils: UserAgentHolder,
    binding: () -> FragmentPaymentBinding,
    private val currentWebView: WebView?,
    private val paymentWebViewClientProvider: SslPinningWebViewHelper
) : BaseMviView<FragmentPaymentBinding, PaymentWebModel, PaymentWebEvent>(binding) {

    init {
        binding().actionBar.let { actionBar ->
            actionBar.title.text = context.getString(ResourceIds.payment)
            actionBar.backIcon.visibility = View.INVISIBLE
            actionBar.backIcon.setOnClickListener(this::onBackClicked)
            actionBar.homeIcon.setOnClickListener(this::onConfirmClicked)
        }
        // Success of the page flow requests exit; an error's text is forwarded as a message event.
        paymentWebViewClientProvider.setOnSuccess { emitEvent(PaymentWebEvent.ExitRequested) }
        paymentWebViewClientProvider.setOnError { errorMessage -> emitEvent(PaymentWebEvent.ShowMessage(errorMessage)) }
        setupWebView()
    }

    private fun onBackClicked(view: View) {
        emitEvent(PaymentWebEvent.BackClicked)
    }

    private fun onConfirmClicked(view: View) {
        emitEvent(PaymentWebEvent.ConfirmClicked)
    }

    private fun setupWebView() {
        currentWebView?.run {
            settings.userAgentString = userAgentUtils.userAgent
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                javaScriptCanOpenWindowsAutomatically = true
            }
            // The client comes from the same helper, so the callbacks registered in init drive
            // these events.
            webViewClient = paymentWebViewClientProvider.getWebViewClient()
        }
    }

    // Loads the page only while the web view has nothing loaded yet.
    private fun loadUrl(url: String) {
        if (url.isBlank()) return
        // A null url means nothing loaded yet; after the first load, later renders, even with a
        // different url, are ignored.
        if (currentWebView?.url == null) {
            currentWebView?.loadUrl(url)
        }
    }

    override fun renderModel(binding: FragmentPaymentBinding, model: PaymentWebModel) {
        loadUrl(model.url)
    }
}
