package ru.caldefen.presentation.screen.subscriptiondialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSubscriptionDialogBinding
import dialogscreen.SubscriptionDialogComponent
import dialogscreen.SubscriptionDialogComponentBuilder
import dialogscreen.SubscriptionDialogUiLabel
import dialogscreen.SubscriptionDialogViewImpl
import dialogscreen.SubscriptionDialogViewModel
import fragmentargs.getInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import viewbinding.bottomSheetViewBinding

@AndroidEntryPoint
class SubscriptionDialogFragment : Hilt_SubscriptionDialogFragment(LayoutIds.fragment_subscription_dialog) {

	@Inject
	lateinit var componentBuilder: SubscriptionDialogComponentBuilder

	// The view model comes from the screen's own component, built with the fragment's arguments
	private val viewModel: SubscriptionDialogViewModel by ViewModelLazy(
		SubscriptionDialogViewModel::class,
		{ viewModelStore },
		{
			// The component is built lazily on first access, so it can read the fragment arguments
			// that are set before the fragment is shown.
			ViewModelFactory(
				EntryPoints.get(
					componentBuilder
						.args(getInitialArgs<SubscriptionDialogArgs>())
						.build(),
					SubscriptionDialogComponent::class.java
				).viewModelProvider()
			)
		}
	)

	private val viewImpl: SubscriptionDialogViewImpl by viewProperty { SubscriptionDialogViewImpl(::binding) }
	/**
	 * Bound through the bottom sheet helper; viewImpl only dereferences it through the property
	 * reference, after the view exists.
	 */
	private val binding: FragmentSubscriptionDialogBinding by bottomSheetViewBinding(FragmentSubscriptionDialogBinding::bind)

	override fun getBinder(): SubscriptionDialogViewModel = viewModel

	override fun createView(): SubscriptionDialogViewImpl = viewImpl

	override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
		// The cast holds only while the superclass creates a BottomSheetDialog; another dialog
		// type would throw here.
		val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		dialog.behavior.apply {
			// The sheet opens fully expanded instead of at its peek height.
			setState(BottomSheetBehavior.STATE_EXPANDED)
			hszhottldk(true)
			nuxfzjnpeb(false)
		}

		return dialog
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Labels are one-off events, collected only while this fragment's view is alive.
		observeInFragment(this, getBinder().labels(), ::handleUiLabel)
	}

	private fun handleUiLabel(label: SubscriptionDialogUiLabel) {
		when (label) {
			is SubscriptionDialogUiLabel.ShowMessage -> showMessage(label.message)
			// Dismiss closes the sheet; ShowMessage leaves it open.
			SubscriptionDialogUiLabel.Dismiss -> dismiss()
		}
	}

	companion object
}
