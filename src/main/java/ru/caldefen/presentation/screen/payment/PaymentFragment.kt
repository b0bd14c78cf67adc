/*
 * Shows a payment web page in a fragment whose WebView is kept across view recreation in a
 * registry keyed by this fragment's toString(). onCreateView either swaps a cached WebView into
 * the layout or takes the inflated one. The presenter is then built around that WebView.
 * onViewCreated subscribes to the binder's stream of states, which are turned into messages,
 * errors or an exit dialog. onDestroyView stores the WebView back in the registry and detaches it,
 * and user actions flow back to the binder as PaymentWebEvent values.
 */
package ru.caldefen.presentation.screen.payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.get
import androidx.lifecycle.ViewModelLazy
import app.bridge.WebViewRegistry
import dagger.hilt.EntryPoints
import app.payment3.PaymentBinder
import app.payment3.PaymentComponentProvider
import app.payment3.PaymentScreenBuilder
import app.payment3.PaymentWebEvent
import app.payment3.PaymentWebPresenter
import app.payment3.PaymentWebState
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.navigation2.DismissCheck
import app.navigation2.ScreenMarker
import app.sdk.bridge.SdkFacade
import app.shop.utils.UserAgentHolder
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.binding.FragmentPaymentBinding
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.view.SslPinningWebViewHelper
import ui.binding.fragmentViewBinding
import ui.paymentchange.ChangePaymentDialog

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment<PaymentWebPresenter>(LayoutIds.fragment_payment), DismissCheck, ScreenMarker {

    @Inject
    lateinit var componentBuilder: PaymentScreenBuilder

    @Inject
    lateinit var paymentWevViewClientProvider: SslPinningWebViewHelper

    @Inject
    lateinit var mobileSdkManager: SdkFacade

    @Inject
    lateinit var inMemoryWebViewProvider: WebViewRegistry

    @Inject
    lateinit var userAgentUtils: UserAgentHolder

    /**
     * The factory reads componentBuilder and the initial args, so first access must come after
     * injection and after newInstance has set the args.
     */
    override val viewModel: PaymentBinder by ViewModelLazy(
        PaymentBinder::class,
        { this.viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withArgs(getInitialArgs()).build(),
                    PaymentComponentProvider::class.java
                ).provideComponent()
            )
        }
    )

    /**
     * The presenter is given the webView field's value when it is created, so it must not be
     * created before onCreateView has assigned that field.
     */
    override val viewImpl: PaymentWebPresenter by viewProperty {
        PaymentWebPresenter(
            userAgentUtils,
            ::binding,
            webView,
            paymentWevViewClientProvider,
        )
    }

    private val binding by fragmentViewBinding(FragmentPaymentBinding::bind)
    private var paymentDialog: Dialog? = null
    private var webView: WebView? = null

    /**
     * Back is forwarded to the presenter as BackClicked, and the screen always reports itself
     * dismissible.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(PaymentWebEvent.BackClicked)
        return true
    }

    private fun handleUiLabel(label: PaymentWebState) {
        when (label) {
            is PaymentWebState.MessageState -> showMessage(label.message)
            is PaymentWebState.ErrorState -> showError(label.error)
            is PaymentWebState.ConfirmExitPopup -> showPaymentDialog(label.canChangePaymentMethod)
        }
    }

    /**
     * The dialog is kept in a field so onDestroyView can dismiss it, and each call replaces the
     * previous reference.
     */
    private fun showPaymentDialog(canChangePaymentMethod: Boolean) {
        paymentDialog = ChangePaymentDialog(
            requireContext(),
            getString(ResourceIds.payment_exit_dialog_title),
            getString(ResourceIds.payment_exit_dialog_message),
            canChangePaymentMethod,
            object : ChangePaymentDialog.PaymentChangeListener {
                override fun onConfirm() {
                    viewImpl.emitEvent(PaymentWebEvent.RetryRequested)
                }

                override fun onChangePayment() {
                    viewImpl.emitEvent(PaymentWebEvent.PageLoaded)
                }
            })
        paymentDialog!!.show()
    }

    /**
     * Forwarding pause and resume keeps the WebView in step with the fragment. The safe call
     * covers the time after onDestroyView has cleared the field.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * The dialog is dismissed before the view goes away. The WebView is registered under the same
     * key that onCreateView looks up, then removed from binding.container, since Android rejects
     * adding a view that already has a parent.
     */
    override fun onDestroyView() {
        paymentDialog?.dismiss()
        inMemoryWebViewProvider.register(this.toString(), webView!!)
        binding.container.removeView(webView)
        webView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.getEventSubject(), ::handleUiLabel)
        // The SDK is given the WebView reachable through the binding.
        mobileSdkManager.getSdk().initAppWebView(binding.webView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is expected to be a ViewGroup whose child at index 1 is the WebView. A cached
        // instance takes that slot, so its page state outlives the destroyed view.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // A cached WebView replaces the inflated one at index 1; otherwise the inflated one is used.
        webView = inMemoryWebViewProvider.get(this.toString())?.also {
            with (view as ViewGroup) {
                removeViewAt(1)
                addView(it, 1)
            }
        }?: (view as ViewGroup)[1] as WebView

        return view
    }

    companion object {
        /**
         * The args stored here are what getInitialArgs returns when the view model's component is
         * built.
         */
        fun newInstance(args: PaymentArgs) = PaymentFragment().setInitialArgs(args)
    }
}
