package ru.caldefen.presentation.screen.paymentsuccess

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import arguments.getInitialArgs
import arguments.setInitialArgs
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPaymentSuccessBinding
import di.ComponentFactory
import javax.inject.Inject
import app.navigation2.DismissCheck
import paymentsuccess.ComponentBuilder
import paymentsuccess.FavoritesController
import paymentsuccess.PaymentSuccessEvent
import paymentsuccess.PaymentSuccessView
import paymentsuccess.PaymentSuccessViewImpl
import paymentsuccess.PaymentSuccessViewModel
import app.di2.LayoutIds
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.base.BaseMviFragment
import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment
import viewbinding.fragmentViewBinding

@AndroidEntryPoint
class PaymentSuccessFragment : 
    BaseMviFragment<PaymentSuccessViewModel, PaymentSuccessViewImpl>(LayoutIds.fragment_payment_success),
    DismissCheck {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The view model is kept in this fragment's own store. The factory runs only on first access,
     * after Hilt has injected componentBuilder.
     */
    private val viewModelLazy = ViewModelLazy(
        PaymentSuccessViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            // The screen component is built from the fragment's arguments
            ViewModelFactory(
                ComponentFactory.create(
                    componentBuilder
                        .args(getInitialArgs())
                        .build(),
                    FavoritesController::class.java
                ).viewModelProvider()
            )
        }
    )

    override val viewModel: PaymentSuccessViewModel get() = viewModelLazy.value

    /**
     * The binding is passed as a function reference, so it is read when used, not when viewImpl is
     * created.
     */
    override val viewImpl by viewProperty { PaymentSuccessViewImpl(::binding) }
    private val binding by fragmentViewBinding(FragmentPaymentSuccessBinding::bind)

    /**
     * Every dismiss check emits OnInitialize and always allows the dismissal.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(PaymentSuccessEvent.OnInitialize)
        return true
    }

    private fun handleUiLabel(uiLabel: PaymentSuccessView.UiLabel) {
        when (uiLabel) {
            is PaymentSuccessView.UiLabel.ShowError -> showError(uiLabel.error)
            // NavigateBack does not leave the screen directly; it opens the review dialog first.
            PaymentSuccessView.UiLabel.NavigateBack -> showReviewDialog()
        }
    }

    private fun showReviewDialog() {
        val dialog = InAppReviewDialogFragment
            .newInstance(InAppReviewDialogArgs())
            .setResultCallback {
                // The rating result goes back to the view model as a Boolean, separate from the
                // dismiss path.
                viewImpl.emitEvent(
                    PaymentSuccessEvent.OnRateSuccess(
                        isSuccess = it
                    )
                )
            }
            .setDismissCallback {
                // Closing the review dialog, however it happens, is what sends the back event.
                viewImpl.emitEvent(PaymentSuccessEvent.OnBackClick)
            }

        dialog.showDialog(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed after super.onViewCreated, so the view already exists when a label
        // arrives.
        viewModel.effects observeInFragment ::handleUiLabel
    }

    companion object {
        fun newInstance(args: PaymentSuccessArgs): PaymentSuccessFragment {
            // The args stored here are the ones getInitialArgs reads when the component is built.
            return PaymentSuccessFragment().setInitialArgs(args)
        }
    }
}
