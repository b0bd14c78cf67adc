/*
 * Shows a bottom sheet for choosing a payment method and reports the choice to the screen that
 * opened it. newInstance stores the arguments for the per-screen component and keeps the purchase
 * callback in a field. The binder built from that component feeds view actions into handleUiLabel.
 * A chosen method is passed to the callback before the sheet closes, while a Dismiss action opens
 * a further dialog instead.
 */
package ru.caldefen.presentation.screen.subscriptionpayment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PaymentSheetBinding as FragmentSubscriptionPaymentBinding
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import ui.payment.SubscriptionPaymentComponent
import ui.payment.SubscriptionPaymentComponentBuilder
import ui.payment.PaymentAction as SubscriptionPaymentUiLabel
import ui.payment.PaymentMethodsView as SubscriptionPaymentViewImpl
import ui.payment.SubscriptionPaymentBinder as SubscriptionPaymentViewModel
import app.di2.LayoutIds
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.mitanix.MitaNixDialogFragment
import subscription2.PaymentMethod
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
internal class SubscriptionPaymentFragment : Hilt_SubscriptionPaymentFragment<SubscriptionPaymentViewImpl>(LayoutIds.fragment_subscription_payment) {

	@Inject
	lateinit var componentBuilder: SubscriptionPaymentComponentBuilder

	/**
	 * This is not saved in the arguments, so a fragment recreated by the system starts with null
	 * here, and a chosen method then reaches no callback.
	 */
	private var onBuyClicked: ((PaymentMethod) -> Unit)? = null

	// The view model comes from the screen's own component, built with the fragment's arguments
	override val viewModel: SubscriptionPaymentViewModel by ViewModelLazy(
		SubscriptionPaymentViewModel::class,
		{ viewModelStore },
		{
			ViewModelFactory(
				EntryPoints.get(
					componentBuilder
						.withArgs(getInitialArgs<SubscriptionPaymentArgs>())
						.build(),
					SubscriptionPaymentComponent::class.java
				).getComponent()
			)
		}
	)

	private val paymentView: SubscriptionPaymentViewImpl by viewProperty { SubscriptionPaymentViewImpl(::binding) }
	private val binding: FragmentSubscriptionPaymentBinding by bottomSheetViewBinding(FragmentSubscriptionPaymentBinding::bind)

	override fun getBinder(): SubscriptionPaymentViewModel = viewModel

	override fun createView(): SubscriptionPaymentViewImpl = paymentView

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observeInFragment(viewModel.viewActions, ::handleUiLabel)
	}

	private fun handleUiLabel(label: SubscriptionPaymentUiLabel) {
		when (label) {
			is SubscriptionPaymentUiLabel.ShowError -> showMessage(label.error)
			SubscriptionPaymentUiLabel.ShowLoading -> dismiss()
			is SubscriptionPaymentUiLabel.PaymentMethodChosen -> {
				// Called before dismiss, so the caller receives the method while this sheet is
				// still shown.
				onBuyClicked?.invoke(label.method)
				dismiss()
			}

			SubscriptionPaymentUiLabel.Dismiss -> showMitaNix()
		}
	}

	/**
	 * Shown through childFragmentManager, so the dialog belongs to this fragment and goes away
	 * when this fragment is destroyed.
	 */
	private fun showMitaNix() {
		MitaNixDialogFragment
			.create()
			.showDialog(childFragmentManager)
	}

	companion object {
		/**
		 * setInitialArgs stores args where getInitialArgs reads them when the view model factory
		 * first runs.
		 */
		fun newInstance(
			args: SubscriptionPaymentArgs,
			onBuyClicked: (PaymentMethod) -> Unit,
		): SubscriptionPaymentFragment = SubscriptionPaymentFragment().setInitialArgs(args).apply {
			this.onBuyClicked = onBuyClicked
		}
	}
}
