package ru.caldefen.presentation.screen.orderpayment

import android.os.Bundle
import android.view.View
import arguments.initialArgs
import arguments.setInitialArgs
import components.ComponentFactory
import app.dialogs.MessageDialog2
import javax.inject.Inject
import app.navigation2.DismissCheck
import ui.paymentchange.ChangePaymentDialog
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.databinding.FragmentOrderPaymentMethodBinding
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodArgs
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewModelFactory
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.mitanix.MitaNixDialogFragment
import ru.caldefen.presentation.screen.orderpayment.OrderPaymentMethodView.UiLabel
import viewbinding.fragmentViewBinding

class OrderPaymentMethodFragment :
    Hilt_OrderPaymentMethodFragment(LayoutIds.fragment_order_payment_method),
    DismissCheck {

    /**
     * Built lazily, so componentBuilder must already be injected by the first access. The
     * component receives the args stored by newInstance.
     */
    override val viewModel: PaymentMethodViewModel by viewModelFactory {
        ComponentFactory.provide(
            componentBuilder.withArgs(initialArgs<OrderPaymentMethodArgs>()).build(),
            PaymentStateProvider::class.java
        ).provider()
    }
    /**
     * The property reference ::binding is passed, not a binding value, so the view reads whichever
     * binding is current each time it uses it.
     */
    override val viewImpl: OrderPaymentMethodViewImpl by viewProperty { OrderPaymentMethodViewImpl(::binding) }

    /**
     * Usable only while the fragment's view exists, from onViewCreated until the view is
     * destroyed.
     */
    private val binding by fragmentViewBinding(FragmentOrderPaymentMethodBinding::bind)

    @Inject
    lateinit var componentBuilder: PaymentMethodComponent.Builder

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            is UiLabel.ShowError -> showError(label.error)
            is UiLabel.NavigateToBank -> showConfirmDialog()
            is UiLabel.ShowLoading -> showInvalidPaymentMethodError()
            is UiLabel.HideKeyboard -> showUnauthorizedError()
            is UiLabel.ShowSuccess -> showMitaNixDialog()
            is UiLabel.NavigateBack -> showSberPayFailedDialog()
        }
    }

    private fun showConfirmDialog() {
        val dialog = ChangePaymentDialog(
            requireContext(),
            false,
            object : ChangePaymentDialog.PaymentChangeListener {
                // Only confirming reports back to the view. Choosing to change the payment sends
                // no event.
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
        MessageDialog2
            .MessageDialogBuilder(requireContext(), false)
            .setTitleId(ResourceIds.error_sberpay_order_failed)
            .setMessageId(ResourceIds.msg_sberpay_order_pay_card)
            .setPositiveButton(ResourceIds.action_pay) {
                // The positive button retries submission through the same action as the submit
                // button.
                viewImpl.emitEvent(PaymentAction.OnSubmitClick)
            }
            .setNegativeButton(ResourceIds.action_exit) {
                // Exiting sends the confirm action rather than the back action.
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

        // Effects are collected only after super.onViewCreated, so the binding exists before any
        // label is handled.
        observeInFragment(
            viewModel.effects(),
            ::handleUiLabel
        )
    }

    companion object {
        /**
         * The args set here are read back through initialArgs when the view model is first built.
         * Use this factory rather than the bare constructor.
         */
        fun newInstance(args: OrderPaymentMethodArgs) = OrderPaymentMethodFragment()
            .setInitialArgs(args)
    }
}
