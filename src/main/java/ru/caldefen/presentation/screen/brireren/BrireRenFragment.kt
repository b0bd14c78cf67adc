/*
 * Hosts a web payment page in a WebView that outlives the fragment's view. On view destruction the
 * WebView is stored in a registry keyed by the fragment's toString(), and the next onCreateView
 * swaps it in for the freshly inflated one. The view model comes from a Hilt component seeded with
 * the initial args, and its view effects drive messages, errors and an exit confirmation.
 */
package ru.caldefen.presentation.screen.brireren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.get
import androidx.lifecycle.ViewModelLazy
import android.net.Uri
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.MessageDialog
import app.environment.ServerEnvironmentSelector
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.binding.WebScreenBinding as FragmentBrireRenBinding
import app.payment.web.BrireRenBinder as WebPaymentViewModel
import app.payment.web.BrireRenBuilder as ComponentBuilder
import app.payment.web.BrireRenComponentProvider as WebPaymentComponent
import app.payment.web.ViewEffect
import app.payment.web.WebEvent
import app.payment.web.WebPaymentPresenter as BrireRenViewImpl
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.sdk.bridge.SdkFacade
import app.shop.utils.UserAgentHolder
import ui.binding.fragmentViewBinding
import app.bridge.WebViewRegistry

@AndroidEntryPoint
internal class BrireRenFragment :
    Hilt_BrireRenFragment<BrireRenViewImpl>(LayoutIds.fragment_scan_go_card_payment),
    DismissCheck {

    @Inject
    lateinit var userAgentUtils: UserAgentHolder

    @Inject
    lateinit var inMemoryWebViewProvider: WebViewRegistry

    @Inject
    lateinit var mobileSdkManager: SdkFacade

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    @Inject
    lateinit var apiEndPointsProvider: ServerEnvironmentSelector

    private var webView: WebView? = null

    /**
     * The factory lambda runs only when the store holds no view model of this class, so the
     * component is built from the initial args once per store, not once per view.
     */
    override val viewModel: WebPaymentViewModel by ViewModelLazy(
        WebPaymentViewModel::class,
        { viewModelStore },
        {
            val webComponent = EntryPoints.get(
                componentBuilder
                    .withArgs(getInitialArgs())
                    .build(),
                WebPaymentComponent::class.java
            ).componentProvider()
            ViewModelFactory(webComponent)
        }
    )

    /**
     * Binding is passed as a property reference, so the presenter reads the current binding each
     * time instead of one captured instance.
     */
    override val viewImpl: BrireRenViewImpl by viewProperty {
        BrireRenViewImpl(
            userAgentUtils = userAgentUtils,
            binding = this::binding,
            currentWebView = webView,
            // The payment page is served from the API's host, whose success page ends the payment.
            apiHost = Uri.parse(apiEndPointsProvider.getApiUrl()).host.orEmpty()
        )
    }

    private val binding: FragmentBrireRenBinding by fragmentViewBinding(FragmentBrireRenBinding::bind)

    /**
     * Whatever the presenter's back handling returns decides whether the screen may close.
     */
    override fun isDismissible() = viewImpl.handleBack()

    /**
     * A ShowMessage with a null message is still shown, as an empty string.
     */
    private fun handleUiLabel(uiLabel: ViewEffect) {
        when (uiLabel) {
            is ViewEffect.ShowMessage -> showMessage(uiLabel.message ?: "")
            is ViewEffect.ShowError -> showError(uiLabel.error)
            // Idle is the effect that asks the user to confirm leaving the payment.
            ViewEffect.Idle -> showExitConfirmation()
        }
    }

    private fun showExitConfirmation() {
        MessageDialog.Builder(requireContext())
            .setTitle(ResourceIds.title_confirm_exit)
            .setMessage(ResourceIds.msg_payment_confirm_exit)
            .setPositiveButton(ResourceIds.action_stay)
            .setNegativeButton(ResourceIds.action_exit) {
                // Only the exit button ends the screen, by sending Dismiss into the presenter; the
                // stay button just closes the dialog.
                viewImpl.emitEvent(WebEvent.Dismiss)
            }
            .create().show()
    }

    companion object {
        /**
         * Args attached here are what getInitialArgs later reads in the view model factory.
         */
        fun newInstance(args: BrireRenArgs): BrireRenFragment =
            BrireRenFragment().setInitialArgs(args)
    }

    override fun onResume() {
        super.onResume()
        // The WebView, cached or inflated, pauses and resumes its page work together with the
        // fragment.
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.viewEvents, ::handleUiLabel)
        // When getSdk returns null, the SDK setup of the WebView is skipped.
        mobileSdkManager.getSdk()?.initAppWebView(binding.webView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // A cached WebView is found only if this toString() matches the key used in onDestroyView.
        val inMemoryWebView = inMemoryWebViewProvider.get(toString())
        // A cached WebView replaces the inflated one at the same child position
        webView = if (inMemoryWebView != null) {
            view as ViewGroup
            // Child 4 of the inflated root is the layout's WebView; removing it and adding the
            // cached one at the same index keeps sibling order.
            val prevWebViewIndex = 4
            view.removeViewAt(prevWebViewIndex)
            view.addView(inMemoryWebView, prevWebViewIndex)
            inMemoryWebView
        } else {
            // With nothing cached, the inflated child at index 4 is used as the WebView.
            val index = 4
            (view as ViewGroup)[index] as WebView
        }
        return view
    }

    override fun onDestroyView() {
        // Stored before the view goes away, so the next onCreateView can reuse the loaded page.
        inMemoryWebViewProvider.register(key = toString(), webView = webView)
        // A view with a parent cannot be added to another hierarchy, so it is detached before
        // later reuse.
        binding.contentLayout.removeView(webView)
        webView = null
        super.onDestroyView()
    }
}
