/*
 * Hosts the payment-success screen. It builds a per-screen component from the arguments stored by
 * newInstance, exposes the resulting binder as its view model, and wires a view over the
 * fragment's view binding. Effects from the binder are collected once the view exists. A
 * NavigateBack effect opens an in-app review dialog, and its rating result or its dismissal is
 * sent back to the binder as events. When asked whether it may be dismissed, the fragment emits an
 * initialize event and always allows dismissal.
 */
package ru.caldefen.presentation.screen.paymentsuccess

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.android.AndroidEntryPoint
import app.binding.NotificationOrderBinding
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.navigation2.DismissCheck
import paymentsuccess.PaymentSuccessBuilder as ComponentBuilder
import paymentsuccess.PaymentSuccessComponentProvider
import paymentsuccess.PaymentSuccessEffect
import paymentsuccess.PaymentSuccessEvent
import paymentsuccess.PaymentSuccessView
import paymentsuccess.PaymentSuccessBinder
import app.di2.LayoutIds
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class PaymentSuccessFragment : 
    Hilt_PaymentSuccessFragment<PaymentSuccessView>(LayoutIds.fragment_payment_success),
    DismissCheck {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * Resolved lazily on first access, so componentBuilder must already be injected and the
     * initial arguments set by then.
     */
    private val viewModelLazy = ViewModelLazy(
        PaymentSuccessBinder::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            // The screen component is built from the fragment's arguments
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withArgs(getInitialArgs())
                        .build(),
                    PaymentSuccessComponentProvider::class.java
                ).component
            )
        }
    )

    override val viewModel: PaymentSuccessBinder get() = viewModelLazy.value

    /**
     * The binding is passed as a property reference, so the view reads it when needed rather than
     * holding one instance.
     */
    override val viewImpl by viewProperty { PaymentSuccessView(::binding) }
    private val binding by fragmentViewBinding(NotificationOrderBinding::bind)

    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(PaymentSuccessEvent.OnInitialize)
        return true
    }

    private fun handleUiLabel(uiLabel: PaymentSuccessEffect) {
        when (uiLabel) {
            is PaymentSuccessEffect.ShowError -> showError(uiLabel.error)
            PaymentSuccessEffect.NavigateBack -> showReviewDialog()
        }
    }

    private fun showReviewDialog() {
        val dialog = InAppReviewDialogFragment
            .newInstance(InAppReviewDialogArgs())
            .setResultCallback {
                viewImpl.emitEvent(
                    PaymentSuccessEvent.OnRateSuccess(
                        isPositiveRate = it
                    )
                )
            }
            .setDismissCallback {
                viewImpl.emitEvent(PaymentSuccessEvent.OnBackClick)
            }

        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        dialog.showDialog(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only after the view exists, since handlers emit through the view.
        observeInFragment(viewModel.events, ::handleUiLabel)
    }

    companion object {
        /**
         * The arguments stored here are read back by getInitialArgs when the screen component is
         * built.
         */
        fun newInstance(args: PaymentSuccessArgs): PaymentSuccessFragment {
            return PaymentSuccessFragment().setInitialArgs(args)
        }
    }
}
