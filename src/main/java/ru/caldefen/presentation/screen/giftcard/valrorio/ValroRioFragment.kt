package ru.caldefen.presentation.screen.giftcard.valrorio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCardCongratulationBinding
import di.Provider
import giftcard.ValroRioView.UiLabel
import giftcard.ValroRioViewImpl
import app.giftcard.GiftCardIntent
import giftcard.GiftCardViewModel
import javax.inject.Inject
import app.navigation2.DismissCheck
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import viewbinding.fragmentViewBinding

@AndroidEntryPoint
class ValroRioFragment: Hilt_ValroRioFragment(R.layout.fragment_card_congratulation), DismissCheck {

    @Inject
    lateinit var binderProvider: Provider<GiftCardViewModel>
    /**
     * The view model is scoped to this fragment's own store, so each fragment instance gets a
     * fresh GiftCardViewModel built from the injected provider.
     */
    override val viewModel: GiftCardViewModel by ViewModelLazy(
        GiftCardViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    override val viewImpl: ValroRioViewImpl by viewProperty { ValroRioViewImpl(::binding) }
    private val binding by fragmentViewBinding(FragmentCardCongratulationBinding::bind)

    /**
     * Every dismiss attempt emits OnSwapClicked to the view model and is then allowed; returning
     * true means this screen never blocks its own closing.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(GiftCardIntent.OnSwapClicked)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are observed only after the view exists, since handling them goes through the
        // view binding.
        observeInFragment(viewModel.labels, ::handleUiLabel)
    }

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            is UiLabel.ShowCongratulation -> showCongratulation(label.value)
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no state in its arguments.
         */
        fun create() = ValroRioFragment()
    }
}
