/*
 * Shows a subscription's detail screen and drives its purchase flow through a view model built
 * from the fragment's payload argument. Taps become events for the view model. Each emitted screen
 * model is rendered into the header, list and buy panel. One-shot effects trigger a wallet
 * availability check, a payment method sheet, a wallet payment or a message dialog whose buttons
 * send events back. The wallet SDK is obtained in onCreate, so effects and activity results that
 * use it rely on onCreate having run, and a wallet payment ends in onActivityResult, which turns
 * the returned token into events.
 */
package ru.caldefen.presentation.screen.cyrevan.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.navigation3.FragmentScreen
import bellalor.toScreen as favoriteCategoriesScreen
import cyrevan.screen.DetailFragmentFactory
import cyrevan.screen.Model
import cyrevan.screen.SubscriptionDetailEvent
import cyrevan.screen.SubscriptionDetailViewModel
import cyrevan.screen.SubscriptionPaymentEffect
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs
import ru.caldefen.presentation.screen.prime.lannetix.LanneTixFragment
import subscription2.PromoType
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ru.caldefen.R
import app.binding2.viewBinding
import app.dialogs.CustomMessageDialog.MessageDialogBuilder
import app.subscription2.SubscriptionAdapter
import subscription2.SubscriptionKind
import app.subscription.ui.SubscriptionStatusUiModel
import app.ui.getColorFromAttr
import app.ui.setBackgroundTintFromAttr
import app.ui.setBackgroundTintFromHex
import auth.SocialAuthProvider
import auth.SocialAuthSdk
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.caldefen.databinding.FragmentSubscribeDetailBinding
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs
import ru.caldefen.domain.model.payload.SubscriptionDetailPayload
import ru.caldefen.presentation.screen.subscriptionpayment.SubscriptionPaymentFragment
import ru.caldefen.presentation.util.adapter.bindAdapter

/**
 * Hilt injects the two fields below before onCreate runs, and onCreate relies on that when it asks
 * the provider for the SDK.
 */
@AndroidEntryPoint
class SubscriptionDetailFragment : Hilt_SubscriptionDetailFragment<SubscriptionDetailViewModel>(R.layout.fragment_subscribe_detail) {

    /**
     * Builds the view model from the payload and is used only inside the factory below.
     */
    @Inject
    lateinit var assistedFactory: DetailFragmentFactory
    /**
     * Supplies the wallet SDK in onCreate and exchanges a parsed payment token in
     * onActivityResult.
     */
    @Inject
    lateinit var paymentUtils: SocialAuthProvider
    /**
     * The factory reads the payload from the arguments the first time the view model is requested.
     * A fragment whose arguments lack the payload entry fails at the !! on that first access.
     */
    override val viewModel: SubscriptionDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val payload = requireArguments().getParcelable<SubscriptionDetailPayload>(ARGUMENT_PAYLOAD)!!
                return assistedFactory.create(payload) as T
            }
        }
    }
    private val binding by viewBinding(FragmentSubscribeDetailBinding::bind)
    /**
     * Set in onCreate from paymentUtils, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var walletClient: SocialAuthSdk
    /**
     * Posts delayed scrolls on the main thread, and onDestroyView clears its queue.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Created lazily once per fragment instance and kept when the view is recreated. onDestroyView
     * unhooks it from the list before that view goes away.
     */
    private val adapter: SubscriptionAdapter by lazy {
        SubscriptionAdapter(
            onDetailClick = ::openLink,
            onActionClick = ::openPromo,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs an activity, so it is done here rather than at construction. Later effects and
        // activity results use this client.
        walletClient = paymentUtils.getSdk(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSubscription.run {
            bindAdapter(this@SubscriptionDetailFragment.adapter, binding)
            layoutManager = LinearLayoutManager(requireContext())
        }
        // This title shows until the first state replaces it with state.header in handleState.
        binding.actionBarLayout.tvTitle.setText(R.string.subscription_title)
        binding.actionBarLayout.ivFunctionalIcon.setOnClickListener(::onRefreshClick)
        // Kept per view, so a recreated view starts again from zero.
        var lastClickTime = 0L
        binding.subscriptionExpiration.btnSubscriptionBuy.setOnClickListener {
            // ignore repeated taps within 400 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 400L) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            // Start only asks the view model to begin, and what follows arrives as effects, such
            // as Loading, which runs the wallet availability check.
            viewModel.onEvent(SubscriptionDetailEvent.Start)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, rendering
            // the screen model again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.screen.collect(::handleState)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are taken while the view is started, like the state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect(::handleUiLabel)
            }
        }
    }

    /**
     * Asks the wallet SDK whether payment is possible and reports the answer as an event. If the
     * check itself fails, the failure goes to the view model's error logging instead.
     */
    private fun checkReadiness() {
        walletClient.checkAvailability(
            { viewModel.onEvent(SubscriptionDetailEvent.OnGooglePayAvailable(it)) },
            viewModel::logError,
        )
    }

    /**
     * Renders one screen model: header text, icon tint, list items, an optional scroll to the top
     * and the buy panel. It returns null when there is no subscription status, and Unit once the
     * panel is rendered; the collector ignores the value.
     */
    private fun handleState(state: Model): Unit? {
        // This local copy is the binding instance that the delayed scroll lambda captures.
        val binding = binding
        binding.actionBarLayout.tvTitle.text = state.header
        // Prime subscriptions tint the icon with the prime dark color. Any other kind, or a
        // missing status, uses the theme's colorPrimary.
        binding.actionBarLayout.ivFunctionalIcon.setColorFilter(
            state.subscriptionStatus?.ticketType
                ?.takeIf { it == SubscriptionKind.SPAR_PRIME }
                ?.let { ContextCompat.getColor(requireContext(), R.color.spar_color_prime_dark_color) }
                ?: requireContext().getColorFromAttr(R.attr.colorPrimary)
        )
        adapter.items = state.adapterList
        if (state.scrollToTop) {
            // Runs 100 ms later, after the new items have been set. onDestroyView removes the
            // scroll if it is still pending.
            mainHandler.postDelayed({ scrollToTop(binding) }, 100L)
        }
        return state.subscriptionStatus?.let { renderBuyButton(it) }
    }

    private fun scrollToTop(binding: FragmentSubscribeDetailBinding) {
        // Does nothing if the list has no layout manager.
        binding.rvSubscription.layoutManager?.scrollToPosition(0)
    }

    /**
     * Fills the subscription panel. Prime buttons get a tint, an active subscription shows its
     * remaining time and hides the buy button, and an inactive one shows the buy button with its
     * message.
     */
    private fun renderBuyButton(status: SubscriptionStatusUiModel) {
        val binding = binding.subscriptionExpiration
        if (status.ticketType == SubscriptionKind.SPAR_PRIME) {
            // The server's hex color wins over the theme attribute, and with neither the button
            // keeps its current tint. Non-prime kinds are not tinted here.
            status.buyButtonColorFromServer?.let { color ->
                binding.btnSubscriptionBuy.setBackgroundTintFromHex(color)
            } ?: run {
                status.buyButtonColor?.let { attrId ->
                    binding.btnSubscriptionBuy.setBackgroundTintFromAttr(attrId)
                }
            }
        }
        // Example: an active coffee subscription shows the remaining title and subtitle but hides
        // the info banner, while an active prime one shows both.
        if (status.active) {
            binding.btnSubscriptionBuy.visibility = View.GONE
            binding.title.text = status.subscriptionRemaining.title
            binding.subtitle.text = status.subscriptionRemaining.subTitle
            binding.llBannerInfo.visibility =
                if (status.ticketType == SubscriptionKind.COFFEE) View.GONE else View.VISIBLE
        } else {
            binding.llBannerInfo.visibility = View.GONE
            binding.btnSubscriptionBuy.text = status.buyButtonMessage
            binding.btnSubscriptionBuy.visibility = View.VISIBLE
        }
    }

    /**
     * Maps each one-shot effect to an action. Loading starts the availability check, the payment
     * dialog effect opens the method sheet and RequestPayment starts the wallet payment with its
     * price. Every other effect opens a message dialog whose buttons send events back.
     */
    private fun handleUiLabel(label: SubscriptionPaymentEffect) {
        when (label) {
            SubscriptionPaymentEffect.Loading -> checkReadiness()
            is SubscriptionPaymentEffect.ShowSubscriptionPaymentDialog -> showPaymentSheet(label.args)
            is SubscriptionPaymentEffect.RequestPayment -> launchWalletPayment(label.price)
            SubscriptionPaymentEffect.Dismiss -> showSubscriptionNotFound()
            SubscriptionPaymentEffect.Success -> showGooglePayErrorDialog()
            SubscriptionPaymentEffect.Retry -> showSbpErrorDialog()
            SubscriptionPaymentEffect.Cancel -> showSberPayErrorDialog()
            SubscriptionPaymentEffect.Complete -> showGooglePayTestDialog()
        }
    }

    private fun onRefreshClick(view: View) {
        // Sent from the header icon wired in onViewCreated.
        viewModel.onEvent(SubscriptionDetailEvent.Refresh)
    }

    /**
     * The description's link opens in the browser.
     */
    private fun openLink(url: String) {
        // Blank URLs are ignored.
        if (url.isNotBlank()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * A promo block's button opens its prime screen: the category choice for this subscription or
     * the prize raffle.
     */
    private fun openPromo(action: PromoType) {
        when (action) {
            // Reads the current screen value, so with no status or no subscription id the tap does
            // nothing.
            PromoType.CATEGORY_CHOICE -> viewModel.screen.value.subscriptionStatus?.subscriptionId?.let { id ->
                router.navigateTo(favoriteCategoriesScreen(PrimeFavoriteCategoriesArgs(subscriptionId = id)))
            }
            PromoType.LOTTERY -> router.navigateTo(FragmentScreen.create { LanneTixFragment() })
            PromoType.UNDEFINED -> Unit
        }
    }

    /**
     * Starts the wallet flow for the given price, and its result returns to onActivityResult under
     * GPAY_REQUEST_CODE. The trailing callback sends an error event with no argument.
     */
    private fun launchWalletPayment(price: String) {
        walletClient.startSignIn(requireActivity(), price, GPAY_REQUEST_CODE) {
            viewModel.onEvent(SubscriptionDetailEvent.OnGooglePayError())
        }
    }

    private fun showGooglePayTestDialog() {
        // A platform dialog with one OK button that only closes it; no event is sent.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_google_pay_test_environment)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showGooglePayErrorDialog() {
        // The primary button sends Back and the secondary sends Close. The two dialogs below use
        // the same pair and differ only in their texts.
        MessageDialogBuilder(requireContext(), false)
            .setTitleId(R.string.error_google_pay_order_failed)
            .setMessageId(R.string.msg_google_pay_order_pay_card)
            .addPrimaryButton(R.string.action_pay) { viewModel.onEvent(SubscriptionDetailEvent.Back) }
            .addSecondaryButton(R.string.action_exit) { viewModel.onEvent(SubscriptionDetailEvent.Close) }
            .create()
            .show()
    }

    private fun showSberPayErrorDialog() {
        // Same buttons and events as the dialog above; only the title and message differ.
        MessageDialogBuilder(requireContext(), false)
            .setTitleId(R.string.error_sberpay_order_failed)
            .setMessageId(R.string.msg_sberpay_order_pay_card)
            .addPrimaryButton(R.string.action_pay) { viewModel.onEvent(SubscriptionDetailEvent.Back) }
            .addSecondaryButton(R.string.action_exit) { viewModel.onEvent(SubscriptionDetailEvent.Close) }
            .create()
            .show()
    }

    private fun showSbpErrorDialog() {
        // Same buttons and events again, with its own title and message.
        MessageDialogBuilder(requireContext(), false)
            .setTitleId(R.string.error_sbp_order_failed)
            .setMessageId(R.string.msg_sbp_order_pay_card)
            .addPrimaryButton(R.string.action_pay) { viewModel.onEvent(SubscriptionDetailEvent.Back) }
            .addSecondaryButton(R.string.action_exit) { viewModel.onEvent(SubscriptionDetailEvent.Close) }
            .create()
            .show()
    }

    private fun showPaymentSheet(args: SubscriptionPaymentArgs) {
        // The sheet is shown as a child dialog, and the method the user chooses comes back as
        // OnBuyClick.
        SubscriptionPaymentFragment.newInstance(args) { method ->
            viewModel.onEvent(SubscriptionDetailEvent.OnBuyClick(method))
        }.showDialog(childFragmentManager)
    }

    private fun showSubscriptionNotFound() {
        // Built without the false flag the other dialogs pass, and OK sends Stop.
        MessageDialogBuilder(requireContext())
            .setTitleId(R.string.error)
            .setMessageId(R.string.error_subscription_not_found)
            .addPrimaryButton(R.string.ok) { viewModel.onEvent(SubscriptionDetailEvent.Stop) }
            .create()
            .show()
    }

    /**
     * Only GPAY_REQUEST_CODE is handled; any other request code has no effect here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            GPAY_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // A result with no data or no token is a failed payment.
                    val token = data?.let(walletClient::parseToken)
                    if (token == null) {
                        viewModel.onEvent(SubscriptionDetailEvent.OnGooglePayError())
                        return
                    }
                    // Exchanges the token. The three callbacks send the token event, an error
                    // event with its cause, or Reload.
                    paymentUtils.signIn(
                        token,
                        { viewModel.onEvent(SubscriptionDetailEvent.OnGooglePayToken(it)) },
                        { viewModel.onEvent(SubscriptionDetailEvent.OnGooglePayError(it)) },
                        { viewModel.onEvent(SubscriptionDetailEvent.Reload) },
                    )
                }
                // A result code equal to the SDK's requestCode is read for an error code. Missing
                // data or a null code sends nothing.
                walletClient.requestCode ->
                    data?.let(walletClient::parseErrorCode)?.let {
                        viewModel.onEvent(SubscriptionDetailEvent.OnGooglePayResultError(it))
                    }
            }
        }
    }

    override fun onDestroyView() {
        // Drops pending delayed scrolls first, since they capture the old binding.
        mainHandler.removeCallbacksAndMessages(null)
        // Unhooks the adapter while the binding still refers to the current view, before super
        // runs.
        binding.rvSubscription.adapter = null
        super.onDestroyView()
    }

    companion object {

        private const val ARGUMENT_PAYLOAD = "payload"
        /**
         * Links launchWalletPayment to its branch in onActivityResult.
         */
        private const val GPAY_REQUEST_CODE = 991

        /**
         * Sets the payload argument that the view model factory reads.
         */
        fun newInstance(payload: SubscriptionDetailPayload): SubscriptionDetailFragment {
            val fragment = SubscriptionDetailFragment()
            fragment.arguments = bundleOf(ARGUMENT_PAYLOAD to payload)
            return fragment
        }
    }
}
