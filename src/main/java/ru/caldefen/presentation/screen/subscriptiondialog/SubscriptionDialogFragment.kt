/*
 * Shows a subscription offer as a bottom sheet. The injected component builder is given the
 * fragment's initial arguments, and the built component's binder is wrapped in a ViewModelFactory
 * and kept in the viewModelStore. Once the view exists, the binder's effects are observed, and
 * each one either shows an error or closes the sheet.
 */
package ru.caldefen.presentation.screen.subscriptiondialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSubscriptionDialogBinding
import app.subscription4.SubscriptionDialogComponent
import app.subscription4.SubscriptionDialogComponentBuilder
import app.subscription4.SubscriptionDialogUiLabel
import app.subscription4.SubscriptionDialogViewImpl
import app.subscription4.SubscriptionDialogBinder as SubscriptionDialogViewModel
import app.ui.getInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class SubscriptionDialogFragment : Hilt_SubscriptionDialogFragment<SubscriptionDialogViewImpl>(LayoutIds.fragment_subscription_dialog) {

	/**
	 * Hilt injects this when the fragment attaches. The factory below reads it, so viewModel must
	 * not be used before then.
	 */
	@Inject
	lateinit var componentBuilder: SubscriptionDialogComponentBuilder

	// The view model comes from the screen's own component, built with the fragment's arguments
	override val viewModel: SubscriptionDialogViewModel by ViewModelLazy(
		SubscriptionDialogViewModel::class,
		{ viewModelStore },
		{
			// This runs only when the store holds no binder yet, so after a configuration change
			// the stored binder is reused and no new component is built.
			ViewModelFactory(
				EntryPoints.get(
					componentBuilder
						.withArgs(getInitialArgs<SubscriptionDialogArgs>())
						.build(),
					SubscriptionDialogComponent::class.java
				).binder
			)
		}
	)

	/**
	 * Passing a reference to binding lets the wrapper read it lazily, once the sheet's view
	 * exists.
	 */
	override val viewImpl: SubscriptionDialogViewImpl by viewProperty { SubscriptionDialogViewImpl(::binding) }
	private val binding: FragmentSubscriptionDialogBinding by bottomSheetViewBinding(FragmentSubscriptionDialogBinding::bind)

	override fun getBinder(): SubscriptionDialogViewModel = viewModel

	override fun createView(): SubscriptionDialogViewImpl = viewImpl

	override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
		// Throws ClassCastException if the base class returns a dialog other than
		// BottomSheetDialog.
		val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		dialog.behavior.apply {
			// Opens fully expanded. Hideable lets a swipe dismiss the sheet, and with
			// skipCollapsed false a drag can stop at the peek height first.
			setState(BottomSheetBehavior.STATE_EXPANDED)
			isHideable = true
			skipCollapsed = false
		}

		return dialog
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observeInFragment(getBinder().effects, ::handleUiLabel)
	}

	private fun handleUiLabel(label: SubscriptionDialogUiLabel) {
		when (label) {
			is SubscriptionDialogUiLabel.ShowError -> showMessage(label.error)
			// Close closes the sheet; ShowError leaves it open.
			SubscriptionDialogUiLabel.Close -> dismiss()
		}
	}

	companion object
}
