/*
 * Runs a checkout screen that turns each effect from its view model into a message, a dialog or a
 * wallet SDK call, and reports what the user or the SDK did back to that view model as
 * PaymentEvent values through viewImpl.emitEvent. The view model comes from an injected Provider
 * wrapped in a factory. The wallet client is fetched from the injected paymentUtils in onCreate.
 * Effects are observed from onViewCreated onward, which comes after onCreate, so the client is set
 * before any effect uses it. A wallet checkout returns through onActivityResult, where a parsed
 * token is handed to paymentUtils.signIn, whose callbacks emit further events.
 */
package ru.caldefen.presentation.screen.galdelin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.dialogs.MessageDialog
import auth.SocialAuthProvider
import auth.SocialAuthSdk
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider
import javax.inject.Inject
import ru.caldefen.R
import app.binding.BasketPaymentBinding as FragmentGaldeLinBinding
import app.payment.events.CheckoutEffect
import app.payment.events.GaldeLinBinder as GaldeLinViewModel
import app.payment.events.PaymentEvent
import app.payment.events.PaymentMethodsViewHolder as GaldeLinViewImpl
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.mitanix.MitaNixDialogFragment
import sberpay.SberPayAvailability as SberInstallChecker
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
internal class GaldeLinFragment :
    Hilt_GaldeLinFragment<GaldeLinViewImpl>(R.layout.fragment_scan_go_ordering) {
    companion object {
        fun newInstance() = GaldeLinFragment()
    }

    @Inject
    lateinit var binderProvider: Provider<GaldeLinViewModel>
    /**
     * ViewModelLazy ties the instance to this fragment's viewModelStore and builds the factory
     * only on first access, so binderProvider must already be injected when viewModel is first
     * read.
     */
    override val viewModel: GaldeLinViewModel by ViewModelLazy(
        GaldeLinViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )
    /**
     * The binding is tied to the fragment's view, so it can be read only while that view exists.
     */
    private val binding by fragmentViewBinding(FragmentGaldeLinBinding::bind)

    @Inject
    lateinit var paymentUtils: SocialAuthProvider

    /**
     * Set in onCreate, and every wallet call below reads it, so nothing may touch it earlier.
     */
    private lateinit var walletClient: SocialAuthSdk

    /**
     * viewImpl gets the binding property reference, not its value, so it reads the binding only
     * when it needs it.
     */
    override val viewImpl by viewProperty { GaldeLinViewImpl(::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Effects are collected only from here on, after onCreate has assigned walletClient.
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    /**
     * Each effect maps to exactly one action. The mapping follows the called method, not the
     * effect's name: Cancelled shows the Google Pay failure message, Completed starts the wallet
     * availability check, and Reset checks SberPay availability.
     */
    private fun handleUiLabel(label: CheckoutEffect) {
        when (label) {
            is CheckoutEffect.ShowError -> showError(label.error)
            is CheckoutEffect.RequestPayment -> launchWalletCheckout(label.formattedPrice)
            CheckoutEffect.Cancelled -> showGooglePayFailure()
            CheckoutEffect.Dismiss -> showSberPayFailure()
            CheckoutEffect.NavigateBack -> showSbpFailure()
            CheckoutEffect.Processing -> showInvalidPaymentMethod()
            CheckoutEffect.Completed -> subscribeToWalletEvents()
            CheckoutEffect.Reset -> checkGooglePayAvailability()
            CheckoutEffect.Retry -> showGooglePayPaymentDialog()
            CheckoutEffect.Refresh -> showGooglePayTestDialog()
            CheckoutEffect.Close -> showMitaNixDialog()
            is CheckoutEffect.ShowPopupMessage -> showScanAndGoPopup(label.message)
            CheckoutEffect.Idle -> showContinueSessionDialog()
        }
    }

    private fun showInvalidPaymentMethod() {
        showMessage(R.string.error_invalid_payment_method)
    }

    private fun showGooglePayFailure() {
        showMessage(R.string.error_google_pay_order_failed)
    }

    private fun showGooglePayTestDialog() {
        MessageDialog.Builder(requireContext())
            .setMessage(R.string.msg_google_pay_test_environment)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }

    /**
     * The dialog cannot be cancelled, so the user must tap a button. The positive button emits
     * OnGooglePayUnavailable and the negative emits OnSberInstallCanceled, the same pair the
     * SberPay and SBP dialogs use.
     */
    private fun showGooglePayPaymentDialog() {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.error_google_pay_order_failed)
            .setMessage(R.string.msg_google_pay_order_pay_card)
            .setPositiveButton(R.string.action_pay) {
                viewImpl.emitEvent(PaymentEvent.OnGooglePayUnavailable)
            }
            .setNegativeButton(R.string.action_exit) {
                viewImpl.emitEvent(PaymentEvent.OnSberInstallCanceled)
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The only button has no listener, so tapping it just closes the dialog and emits no event.
     */
    private fun showScanAndGoPopup(message: String) {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.scan_and_go_popup_warning_title)
            .setMessage(message)
            .setPositiveButton(R.string.scan_and_go_popup_positive_button_text)
            .create()
            .show()
    }

    private fun showMitaNixDialog() {
        // Showing it on childFragmentManager scopes the dialog to this fragment.
        MitaNixDialogFragment.Factory.create().showDialog(childFragmentManager)
    }

    /**
     * Only the negative button emits an event, OnSberInstallCanceled, while the positive button
     * just closes the dialog.
     */
    private fun showContinueSessionDialog() {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.scan_and_go_continue_session_dialog_title)
            .setMessage(R.string.scan_and_go_continue_session_dialog_message)
            .setPositiveButton(R.string.scan_and_go_continue_session_dialog_positive_button_text)
            .setNegativeButton(R.string.scan_and_go_continue_session_dialog_negative_button_text) {
                viewImpl.emitEvent(PaymentEvent.OnSberInstallCanceled)
            }.create()
            .show()
    }

    /**
     * This matches showGooglePayPaymentDialog except for the title and message texts.
     */
    private fun showSberPayFailure() {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.error_sberpay_order_failed)
            .setMessage(R.string.msg_sberpay_order_pay_card)
            .setPositiveButton(R.string.action_pay) {
                viewImpl.emitEvent(PaymentEvent.OnGooglePayUnavailable)
            }
            .setNegativeButton(R.string.action_exit) {
                viewImpl.emitEvent(PaymentEvent.OnSberInstallCanceled)
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * This matches showGooglePayPaymentDialog except for the title and message texts.
     */
    private fun showSbpFailure() {
        MessageDialog.Builder(requireContext())
            .setTitle(R.string.error_sbp_order_failed)
            .setMessage(R.string.msg_sbp_order_pay_card)
            .setPositiveButton(R.string.action_pay) {
                viewImpl.emitEvent(PaymentEvent.OnGooglePayUnavailable)
            }
            .setNegativeButton(R.string.action_exit) {
                viewImpl.emitEvent(PaymentEvent.OnSberInstallCanceled)
            }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is already attached by onCreate, so requireActivity succeeds here.
        walletClient = paymentUtils.getSdk(requireActivity())
    }

    private fun launchWalletCheckout(formattedPrice: String) {
        // The result comes back in onActivityResult with request code 991
        walletClient.startSignIn(requireActivity(), formattedPrice, 991) {
            // The trailing callback emits OnGooglePayError with no argument.
            viewImpl.emitEvent(PaymentEvent.OnGooglePayError())
        }
    }

    /**
     * A new checker is built on each call, and its boolean answer is reported as OnSberInstalled.
     */
    private fun checkGooglePayAvailability() {
        val sberInstallChecker = SberInstallChecker()
        val isSberInstalled = sberInstallChecker.isAvailable(requireContext())
        viewImpl.emitEvent(PaymentEvent.OnSberInstalled(isSberInstalled))
    }

    /**
     * The success value goes into OnGooglePayAvailable, and the failure value is passed to
     * LogError.
     */
    private fun subscribeToWalletEvents() {
        walletClient.checkAvailability(
            { viewImpl.emitEvent(PaymentEvent.OnGooglePayAvailable(it)) },
            { viewImpl.emitEvent(PaymentEvent.LogError(it)) }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code return early, so they emit nothing, not even the
        // OnSberInstallStarted below.
        if (requestCode != 991) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            // A null intent or null token becomes an empty string through orEmpty, so signIn is
            // still called. Its three callbacks map to the token, error and not-ready events.
            paymentUtils.signIn(
                data?.let(walletClient::parseToken).orEmpty(),
                { viewImpl.emitEvent(PaymentEvent.OnGooglePayToken(it)) },
                { viewImpl.emitEvent(PaymentEvent.OnGooglePayError(it)) },
                { viewImpl.emitEvent(PaymentEvent.OnGooglePayNotReady) }
            )
        } else if (resultCode == walletClient.requestCode) {
            // The wallet reported an error; forward its status code if present
            data?.let(walletClient::parseErrorCode)?.let {
                // This is emitted only when parseErrorCode yields a non-null value. Any resultCode
                // that is neither RESULT_OK nor walletClient.requestCode emits nothing in this
                // if-chain.
                viewImpl.emitEvent(PaymentEvent.OnGooglePayResultError(it))
            }
        }
        // This runs for every result with request code 991, whatever the resultCode, and after any
        // branch event above.
        viewImpl.emitEvent(PaymentEvent.OnSberInstallStarted)
    }
}
