/*
 * Backs the fragment_card_value layout with a Hilt-injected fragment whose binder comes from an
 * injected provider through ViewModelLazy. Its view delegate wraps the layout binding. Once the
 * view exists, results from modelSubject go to handleUiLabel, and back presses are sent as a Back
 * intent before dismissal is allowed.
 */
package ru.caldefen.presentation.screen.giftcard.cardvalue

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.navigation2.DismissCheck
import dagger.hilt.android.AndroidEntryPoint
import app.binding.GiftPopupBinding as FragmentCardValueBinding
import app.cards.CardListResult
import app.cards.CardValueBinder as CardValueViewModel
import app.cards.CardValueIntent
import app.cards.CardValueView as CardValueViewImpl
import javax.inject.Provider
import javax.inject.Inject
import ru.caldefen.R
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class CardValueFragment :
	Hilt_CardValueFragment<CardValueViewImpl>(R.layout.fragment_card_value),
	DismissCheck {

	@Inject
	lateinit var binderProvider: Provider<CardValueViewModel>

	override val viewModel: CardValueViewModel by ViewModelLazy(CardValueViewModel::class, { this.viewModelStore }, { ViewModelFactory(binderProvider) })

	/**
	 * The delegate gets ::binding as a property reference, so it reads the binding each time it
	 * needs it instead of holding a value taken at construction.
	 */
	override val viewImpl: CardValueViewImpl by viewProperty { CardValueViewImpl(::binding) }

	private val binding by fragmentViewBinding(FragmentCardValueBinding::bind)

	override fun isDismissible(): Boolean {
		viewImpl.emitEvent(CardValueIntent.Back)
		return true
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		observeInFragment(viewModel.modelSubject, ::handleUiLabel)
	}

	/**
	 * Used as an expression body, this when must cover every CardListResult case, and ShowError is
	 * the only case it handles.
	 */
	private fun handleUiLabel(label: CardListResult) = when (label) {
		is CardListResult.ShowError -> showError(label.error)
	}

	companion object {
		fun newInstance() = CardValueFragment()
	}
}
