/*
 * Hosts the order payment method screen. It builds its view model from an injected component
 * seeded with the screen's initial arguments, and turns one-off effects from that view model into
 * dialogs and messages. Choices in those dialogs, and back presses, go back to the view as payment
 * actions. Arguments must be attached through newInstance before the view model is first read, and
 * effects are observed only once the view exists.
 */
package ru.caldefen.presentation.screen.orderpayment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PaymentScreenBinding
import app.dialogs.CustomMessageDialog
import app.payment.method.OrderPaymentMethodBinder as PaymentMethodViewModel
import app.payment.method.OrderPaymentMethodBuilder
import app.payment.method.PaymentAction
import app.payment.method.PaymentEffect
import app.payment.method.PaymentMethodViewHolder as OrderPaymentMethodViewImpl
import app.payment.method.PaymentStateProvider
import javax.inject.Inject
import app.navigation2.DismissCheck
import ui.paymentchange.ChangePaymentDialog
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.mitanix.MitaNixDialogFragment
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class OrderPaymentMethodFragment :
    Hilt_OrderPaymentMethodFragment<OrderPaymentMethodViewImpl>(LayoutIds.fragment_order_payment_method),
    DismissCheck {

    /**
     * Created lazily in the fragment's own store. The factory's first run reads componentBuilder
     * and the initial arguments, so injection must have happened and arguments must be set before
     * first access.
     */
    override val viewModel: PaymentMethodViewModel by ViewModelLazy(
        PaymentMethodViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withArgs(getInitialArgs<OrderPaymentMethodArgs>()).build(),
                    PaymentStateProvider::class.java
                ).states
            )
        }
    )
    /**
     * The binding is passed as a function reference, so the view holder reads the current binding
     * when it needs it rather than capturing one at creation.
     */
    override val viewImpl: OrderPaymentMethodViewImpl by viewProperty { OrderPaymentMethodViewImpl(::binding) }

    private val binding by fragmentViewBinding(PaymentScreenBinding::bind)

    /**
     * Filled in by Hilt and used only inside the view model factory, which gives each screen its
     * own component with its arguments.
     */
    @Inject
    lateinit var componentBuilder: OrderPaymentMethodBuilder

    /**
     * Each effect is mapped to a dialog or message by the branch below, not by the effect's name.
     * For example, ShowLoading shows the invalid payment method message, and NavigateBack opens
     * the card payment dialog.
     */
    private fun handleUiLabel(label: PaymentEffect) {
        when (label) {
            is PaymentEffect.ShowError -> showError(label.error)
            is PaymentEffect.NavigateToBank -> showConfirmDialog()
            is PaymentEffect.ShowLoading -> showInvalidPaymentMethodError()
            is PaymentEffect.HideKeyboard -> showUnauthorizedError()
            is PaymentEffect.ShowSuccess -> showMitaNixDialog()
            is PaymentEffect.NavigateBack -> showSberPayFailedDialog()
        }
    }

    private fun showConfirmDialog() {
        val dialog = ChangePaymentDialog(
            requireContext(),
            getString(ResourceIds.order_payment_exit_dialog_title),
            getString(ResourceIds.order_payment_exit_dialog_message),
            false,
            object : ChangePaymentDialog.PaymentChangeListener {
                // Choosing to change payment here does nothing. Only confirming sends an action.
                override fun onChangePayment() = Unit
                override fun onConfirm() = viewImpl.emitEvent(PaymentAction.OnConfirmClick)
            }
        )
        dialog.show()
    }

    private fun showInvalidPaymentMethodError() = showMessage(
        ResourceIds.error_invalid_payment_method,
    )

    private fun showUnauthorizedError() = showMessage(
        ResourceIds.unauthorized_error_message,
    )

    private fun showMitaNixDialog() {
        MitaNixDialogFragment.create()
            .showDialog(childFragmentManager)
    }

    private fun showSberPayFailedDialog() {
        CustomMessageDialog
            .MessageDialogBuilder(requireContext(), false)
            .setTitleId(ResourceIds.error_sberpay_order_failed)
            .setMessageId(ResourceIds.msg_sberpay_order_pay_card)
            .addPrimaryButton(ResourceIds.action_pay) {
                // The positive button pays by card online, through the submit action.
                viewImpl.emitEvent(PaymentAction.OnSubmitClick)
            }
            .addSecondaryButton(ResourceIds.action_exit) {
                // Exiting sends the same confirm action as the confirm dialog. The view model
                // cannot tell which of the two dialogs it came from.
                viewImpl.emitEvent(PaymentAction.OnConfirmClick)
            }
            .create()
            .show()
    }

    // The back press is passed on to the view as an event and always consumed here.
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(PaymentAction.OnBackClick)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Routes every effect from the view model to handleUiLabel.
        observeInFragment(
            viewModel.getViewActions(),
            ::handleUiLabel
        )
    }

    companion object {
        /**
         * Stores the arguments on the fragment so that getInitialArgs can read them when the view
         * model is first created.
         */
        fun newInstance(args: OrderPaymentMethodArgs) = OrderPaymentMethodFragment()
            .setInitialArgs(args)
    }
}
