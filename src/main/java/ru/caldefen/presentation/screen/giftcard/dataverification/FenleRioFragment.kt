/*
 * Hosts a screen that turns UI labels from its binder into a payment sheet or an error dialog, and
 * sends the user's choices back as actions through the view holder. The binder comes from an
 * injected provider and is scoped to this fragment's viewModelStore. The view holder reads the
 * view binding through a function reference. Labels are collected from onViewCreated on, and the
 * fragment acts on no choice itself: every button and payment selection ends in
 * viewImpl.emitEvent.
 */
package ru.caldefen.presentation.screen.giftcard.dataverification

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FenleRioBinding as FragmentGiftCardDataVerificationBinding
import giftcard.dataverification.FenleRioAction
import giftcard.dataverification.FenleRioUiAction
import giftcard.dataverification.FenleRioViewHolder as GiftCardDataVerificationViewImpl
import giftcard.dataverification.FenleRioBinder as GiftCardDataVerificationViewModel
import javax.inject.Provider
import app.dialogs.CustomMessageDialog
import javax.inject.Inject
import app.navigation2.DismissCheck
import subscription2.PaymentMethod
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.screen.subscriptionpayment.SubscriptionPaymentFragment
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class FenleRioFragment :
    Hilt_FenleRioFragment<GiftCardDataVerificationViewImpl>(
        LayoutIds.fragment_gift_card_data_verification
    ), DismissCheck {

    @Inject
    lateinit var binderProvider: Provider<GiftCardDataVerificationViewModel>

    /**
     * The factory wraps binderProvider, so the provider must already be injected when viewModel is
     * first read; Hilt injects fields in onAttach, before onViewCreated.
     */
    override val viewModel: GiftCardDataVerificationViewModel by ViewModelLazy(
        GiftCardDataVerificationViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    /**
     * Passing ::binding rather than its value lets the view holder read the binding later, once a
     * view exists.
     */
    override val viewImpl: GiftCardDataVerificationViewImpl by viewProperty { GiftCardDataVerificationViewImpl(::binding) }

    private val binding by fragmentViewBinding(FragmentGiftCardDataVerificationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription starts after super.onViewCreated, so labels are handled only once the
        // view has been created.
        observeInFragment(viewModel.actions) { handleUiLabel(it) }
    }

    /**
     * Back is emitted before returning, so the binder hears of the exit; returning true means
     * dismissal is never blocked here.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(FenleRioAction.Back)
        return true
    }

    private fun handleUiLabel(label: FenleRioUiAction) {
        when (label) {
            is FenleRioUiAction.ShowPaymentMethods -> openSubscriptionPayment(
                args = label.args
            )
            is FenleRioUiAction.ShowError -> showError(label.error)
            // Both order-failure labels open the same dialog, differing only in its title text.
            FenleRioUiAction.ShowSberPayErrorDialog -> showErrorDialog(
                messageId = ResourceIds.error_sberpay_order_failed
            )
            FenleRioUiAction.ShowSbpOnlinePayErrorDialog -> showErrorDialog(
                messageId = ResourceIds.error_sbp_order_failed
            )
        }
    }

    // Non-cancelable dialog offering to pay by card instead or to leave.
    private fun showErrorDialog(@StringRes messageId: Int) {
        CustomMessageDialog.MessageDialogBuilder(requireContext(), false)
            .setTitleId(messageId)
            .setMessageId(ResourceIds.msg_sberpay_order_pay_card)
            .addPrimaryButton(ResourceIds.action_pay) {
                // Choosing pay here emits the same action as picking CARD in the payment sheet.
                viewImpl.emitEvent(
                    FenleRioAction.OnPaymentMethodSelected(PaymentMethod.CARD)
                )
            }
            .addSecondaryButton(ResourceIds.action_exit) {
                // Leaving emits Continue, not Back.
                viewImpl.emitEvent(FenleRioAction.Continue)
            }
            .create()
            .show()
    }

    private fun openSubscriptionPayment(
        args: SubscriptionPaymentArgs,
    ) {
        // The sheet is shown in childFragmentManager, so this fragment owns it, and the chosen
        // method comes back as OnPaymentMethodSelected.
        SubscriptionPaymentFragment.newInstance(args = args, onBuyClicked = { method ->
            viewImpl.emitEvent(FenleRioAction.OnPaymentMethodSelected(method))
        }).showDialog(childFragmentManager)
    }

    companion object {
        /**
         * Takes no arguments, so the screen is created without a Bundle.
         */
        fun newInstance(): FenleRioFragment {
            return FenleRioFragment()
        }
    }
}
