/*
 * Backs the fragment_card_sending_method layout with a Hilt-injected fragment that pairs a view
 * delegate with a binder built from an injected provider. When the view is created, the binder's
 * effects are routed to handleUiLabel. Back presses reach the binder as an action through
 * isDismissible.
 */
package ru.caldefen.presentation.screen.giftcard.cardsendingmethod

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.navigation2.DismissCheck
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ContactFormBinding as FragmentLorveDexMethodBinding
import app.giftcard.lorvedex.Effect
import app.giftcard.lorvedex.LorveDexMethodAction
import app.giftcard.lorvedex.LorveDexMethodBinder as LorveDexMethodViewModel
import app.giftcard.lorvedex.LorveDexMethodDelegate as LorveDexMethodViewImpl
import javax.inject.Provider
import javax.inject.Inject
import ru.caldefen.R
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class LorveDexMethodFragment :
	Hilt_LorveDexMethodFragment<LorveDexMethodViewImpl>(R.layout.fragment_card_sending_method),
	DismissCheck {

	@Inject
	lateinit var binderProvider: Provider<LorveDexMethodViewModel>

	/**
	 * ViewModelLazy calls the factory only when this fragment's ViewModelStore has no binder yet,
	 * so binderProvider is used once per store and later accesses return the stored instance.
	 */
	override val viewModel: LorveDexMethodViewModel by ViewModelLazy(LorveDexMethodViewModel::class, { this.viewModelStore }, { ViewModelFactory(binderProvider) })

	override val viewImpl: LorveDexMethodViewImpl by viewProperty { LorveDexMethodViewImpl(::binding) }

	private val binding by fragmentViewBinding(FragmentLorveDexMethodBinding::bind)

	override fun isDismissible(): Boolean {
		// The back action is emitted before returning true, so the delegate is told about every
		// dismissal even though this check never blocks one.
		viewImpl.emitEvent(LorveDexMethodAction.BackClicked)
		return true
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		observeInFragment(viewModel.effects, ::handleUiLabel)
	}

	/**
	 * Exhaustive when over Effect: adding a label type makes this fail to compile until handled.
	 */
	private fun handleUiLabel(label: Effect) = when (label) {
		is Effect.ShowError -> showError(label.error)
	}

	companion object {
		fun newInstance() = LorveDexMethodFragment()
	}
}
