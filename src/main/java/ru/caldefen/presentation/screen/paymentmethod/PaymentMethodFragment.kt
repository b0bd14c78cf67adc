/*
 * Shows a payment-method screen: a list of methods, the total price and one of four pay buttons.
 * Taps and adapter callbacks become PaymentEvent values passed to viewModel.handleEvent. The view
 * model sends back two streams. Model states come through uiStateFlow and are rendered by
 * handleState. One-off PaymentAction labels come through getEvents4 and start the wallet check,
 * launch the wallet, or show dialogs. walletClient is created in onCreate, and wallet results
 * return through onActivityResult as further events. A window-insets listener is installed on the
 * activity's decor view in onViewCreated and removed in onDestroyView.
 */
package ru.caldefen.presentation.screen.paymentmethod

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.MessageDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation2.ScreenMarker
import okhttp3.internal.toImmutableList
import paymentmethods.PaymentMethodAdapter
import ru.caldefen.R
import app.binding.FragmentPaymentMethodBinding
import ru.caldefen.domain.model.payload.PaymentMethodPayload
import ru.caldefen.presentation.dialog.mitanix.MitaNixDialogFragment
import app.payment4.Model
import app.payment4.PaymentAction
import app.payment4.PaymentEvent
import app.payment4.PaymentMethodMapper
import app.payment4.PaymentMethodViewModel
import ru.caldefen.presentation.util.adapter.bindAdapter
import sberpay.SberPayAvailability
import app.binding2.viewBinding
import auth.SocialAuthProvider
import auth.SocialAuthSdk

class PaymentMethodFragment :
    Hilt_PaymentMethodFragment<PaymentMethodViewModel>(R.layout.fragment_payment_method),
    ScreenMarker {

    /**
     * The factory ignores modelClass and always returns assistedFactory.map(payload) cast to T.
     * The delegate is lazy, so injection and arguments must be ready when the view model is first
     * read, which happens in onViewCreated or later.
     */
    override val viewModel: PaymentMethodViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.map(payload) as T
        }
    }

    /**
     * Reads the value that newInstance stored. The !! throws if the fragment was created without
     * that argument.
     */
    private val payload: PaymentMethodPayload by lazy {
        requireArguments().getParcelable(ARGUMENT_PAYLOAD)!!
    }

    private val binding by viewBinding(FragmentPaymentMethodBinding::bind)

    @Inject
    lateinit var paymentUtils: SocialAuthProvider

    @Inject
    lateinit var assistedFactory: PaymentMethodMapper

    /**
     * Set in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var walletClient: SocialAuthSdk

    /**
     * Created once per fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter by lazy {
        PaymentMethodAdapter(
            onPaymentMethodClicked = { viewModel.handleEvent(PaymentEvent.OnPaymentMethodChanged(it)) },
            setNominalValue = { viewModel.handleEvent(PaymentEvent.OnNominalTextChanged(it)) },
        )
    }

    /**
     * Checked once per fragment instance and then cached, so later SberPay taps reuse the first
     * answer.
     */
    private val sberPayAvailable: Boolean by lazy {
        SberPayAvailability().isAvailable(requireContext())
    }

    /**
     * Availability is reported as OnGooglePayAvailable, and errors go to logNonFatal.
     */
    private fun checkGooglePayReadiness() {
        walletClient.checkAvailability(
            onAvailable = { viewModel.handleEvent(PaymentEvent.OnGooglePayAvailable(it)) },
            onError = viewModel::logNonFatal,
        )
    }

    private fun handleState(model: Model) {
        // Passes an immutable copy, so later changes to model.items do not reach the adapter.
        adapter.items = model.items.toImmutableList()
        with(binding) {
            tvTotalPrice.text = model.intTotalPrice
            tvTotalPriceDecimal.text = model.fractionalTotalPrice
            val isEnabled = model.buttonIsEnabled
            btnContinue.isEnabled = isEnabled
            // The three included pay buttons are toggled through clickable and focusable rather
            // than isEnabled, so they ignore taps while the model disables payment.
            with(includeGooglePayButton.root) {
                isClickable = isEnabled
                isFocusable = isEnabled
            }
            with(includeSbpButton.root) {
                isClickable = isEnabled
                isFocusable = isEnabled
            }
            with(includeSberPayButton.root) {
                isClickable = isEnabled
                isFocusable = isEnabled
            }
            // Each buttonType value makes exactly one button visible. For example, SBP shows only
            // includeSbpButton and hides the other three.
            btnContinue.isVisible = model.buttonType == Model.ButtonType.DEFAULT
            includeGooglePayButton.root.isVisible = model.buttonType == Model.ButtonType.GOOGLE_PAY
            includeSbpButton.root.isVisible = model.buttonType == Model.ButtonType.SBP
            includeSberPayButton.root.isVisible = model.buttonType == Model.ButtonType.SBER_PAY
            priceGroup.isVisible = model.priceIsVisible
            tvCardWarning.text = model.cardWarningText
            // The warning is removed from layout (GONE) when the flag is false.
            tvOnlinePayWarning.isGone = !model.isOnlinePaymentWarningVisible
        }
    }

    /**
     * Handles only results for REQUEST_CODE. On RESULT_OK, the token is parsed from data, or an
     * empty string is used when data is null, and passed to signIn with token, error and retry
     * callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        when (resultCode) {
            Activity.RESULT_OK -> {
                paymentUtils.signIn(
                    data?.let(walletClient::parseToken).orEmpty(),
                    { viewModel.handleEvent(PaymentEvent.OnGooglePayToken(it)) },
                    { viewModel.handleEvent(PaymentEvent.OnGooglePayError(it)) },
                    { viewModel.handleEvent(PaymentEvent.OnRetryClicked) },
                )
            }
            // This branch matches when resultCode equals the wallet's own requestCode. The parsed
            // error code is converted to Int, and nothing is sent if data or the parsed code is
            // null.
            walletClient.requestCode -> {
                data?.let(walletClient::parseErrorCode)?.let {
                    viewModel.handleEvent(PaymentEvent.OnGooglePayResultError(it.toInt()))
                }
            }
        }
        // Sent after every REQUEST_CODE result, whatever the result code was, after any
        // branch-specific event.
        viewModel.handleEvent(PaymentEvent.OnPayClicked)
    }

    private fun handleUiLabel(label: PaymentAction) {
        when (label) {
            // Each label maps to exactly one screen action, and only RequestPayment carries data.
            PaymentAction.Loading -> checkGooglePayReadiness()
            PaymentAction.Timeout -> showGooglePayTestEnvironmentDialog()
            PaymentAction.Cancelled -> showGooglePayOrderFailed()
            PaymentAction.Failure -> showGooglePayRetryDialog()
            PaymentAction.Pending -> showSberPayRetryDialog()
            PaymentAction.Initial -> showInvalidPaymentMethod()
            is PaymentAction.RequestPayment -> launchGooglePay(label.formattedPrice)
            PaymentAction.Dismissed -> showUnauthorizedError()
            PaymentAction.Completed -> showMitaNixDialog()
            PaymentAction.Success -> showGooglePayTotalPriceError()
        }
    }

    private fun isSberPayAvailable(): Boolean = sberPayAvailable

    private fun launchGooglePay(formattedPrice: String) {
        // REQUEST_CODE (991) routes the wallet's result back to onActivityResult. The trailing
        // callback sends OnGooglePayError with no argument.
        walletClient.startSignIn(requireActivity(), formattedPrice, REQUEST_CODE) {
            viewModel.handleEvent(PaymentEvent.OnGooglePayError())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSdk receives the hosting activity. onCreate runs before onViewCreated, so
        // walletClient exists before any label can arrive.
        walletClient = paymentUtils.getSdk(requireActivity())
    }

    override fun onDestroyView() {
        // Removes the listener set by setupWindowInsets, whose lambda refers to this fragment, so
        // the decor view does not keep calling it after the view is gone.
        with(requireActivity().window.decorView) {
            setOnApplyWindowInsetsListener(null)
        }
        with(binding) {
            // Detaching the adapter stops the destroyed RecyclerView from staying referenced by
            // the longer-lived adapter.
            rvPayments.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeActionBar.title.text = getString(R.string.title_payment_method)
            includeActionBar.backIcon.setOnClickListener {
                viewModel.handleEvent(PaymentEvent.OnConfirmClicked)
            }
            rvPayments.layoutManager = LinearLayoutManager(requireContext())
            rvPayments.bindAdapter(adapter, this)
            btnContinue.setOnClickListener { viewModel.handleEvent(PaymentEvent.OnCloseClicked) }
            // Repeated taps within 400 ms are ignored
            var googlePayLastClickTime = 0L
            includeGooglePayButton.root.setOnClickListener {
                // Ignored taps do not update the timestamp. For example, a tap at 1000 ms is
                // accepted, a tap at 1300 ms is dropped (300 < 400), and a tap at 1450 ms is
                // accepted (450 ≥ 400).
                if (SystemClock.elapsedRealtime() - googlePayLastClickTime < 400L) return@setOnClickListener
                googlePayLastClickTime = SystemClock.elapsedRealtime()
                viewModel.handleEvent(PaymentEvent.OnCloseClicked)
            }
            // This button has no repeat-tap guard.
            includeSbpButton.root.setOnClickListener { viewModel.handleEvent(PaymentEvent.OnCloseClicked) }
            var sberPayLastClickTime = 0L
            includeSberPayButton.root.setOnClickListener {
                if (SystemClock.elapsedRealtime() - sberPayLastClickTime < 400L) return@setOnClickListener
                sberPayLastClickTime = SystemClock.elapsedRealtime()
                // Sends the cached availability, so the view model decides what to do when SberPay
                // is unavailable.
                viewModel.handleEvent(PaymentEvent.OnSberPayClick(isSberPayAvailable()))
            }
        }
        setupWindowInsets()
        // Collection starts each time the view reaches STARTED and is cancelled when it drops
        // below STARTED, so states are only rendered while visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow().collect(::handleState)
            }
        }
        // LiveData delivers labels only while the view lifecycle is active and stops observing
        // when the view is destroyed.
        viewModel.getEvents4().observe(viewLifecycleOwner, ::handleUiLabel)
    }

    private fun setupWindowInsets() {
        with(requireActivity().window.decorView) {
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                applyWindowInsets(insets)
            }
        }
    }

    /**
     * The builder starts empty, so only the two types set here are present. For example, a 48 px
     * navigation bar becomes 0, and a 24 px status bar stays 24.
     */
    private fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        return WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 0))
            .setInsets(WindowInsetsCompat.Type.statusBars(), statusBarsInsets)
            .build()
    }

    /**
     * The OK button has no listener and only closes the dialog.
     */
    private fun showGooglePayTestEnvironmentDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_google_pay_test_environment)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showGooglePayOrderFailed() {
        showErrorMessage(getString(R.string.error_google_pay_order_failed))
    }

    private fun showGooglePayRetryDialog() {
        // Not cancellable, so the user must choose a button. Each button sends one event to the
        // view model.
        MessageDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.error_google_pay_order_failed)
            .setMessage(R.string.msg_google_pay_order_pay_card)
            .setPositiveButton(R.string.action_pay) { viewModel.handleEvent(PaymentEvent.OnBackClicked) }
            .setNegativeButton(R.string.action_exit) { viewModel.handleEvent(PaymentEvent.OnScreenOpened) }
            .create()
            .show()
    }

    private fun showInvalidPaymentMethod() {
        showErrorMessage(getString(R.string.error_invalid_payment_method))
    }

    private fun showUnauthorizedError() {
        showErrorMessage(getString(R.string.unauthorized_error_message))
    }

    private fun showMitaNixDialog() {
        // Uses childFragmentManager, so the dialog belongs to this fragment.
        MitaNixDialogFragment.create().showDialog(childFragmentManager)
    }

    private fun showSberPayRetryDialog() {
        // Same structure as the Google Pay retry dialog, with SberPay texts and the same two
        // events.
        MessageDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.error_sberpay_order_failed)
            .setMessage(R.string.msg_sberpay_order_pay_card)
            .setPositiveButton(R.string.action_pay) { viewModel.handleEvent(PaymentEvent.OnBackClicked) }
            .setNegativeButton(R.string.action_exit) { viewModel.handleEvent(PaymentEvent.OnScreenOpened) }
            .create()
            .show()
    }

    private fun showGooglePayTotalPriceError() {
        showErrorMessage(getString(R.string.error_google_pay_total_price))
    }

    companion object {

        private const val ARGUMENT_PAYLOAD = "payload"

        /**
         * Shared by launchGooglePay and onActivityResult so that the result can be matched to the
         * launch.
         */
        private const val REQUEST_CODE = 991

        /**
         * Stores the payload under ARGUMENT_PAYLOAD for the lazy payload property to read back.
         */
        fun newInstance(payload: PaymentMethodPayload) =
            PaymentMethodFragment().apply {
                arguments = bundleOf(ARGUMENT_PAYLOAD to payload)
            }
    }
}
