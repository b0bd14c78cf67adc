/*
 * Hosts a gift card screen. Hilt injects a binder provider, which a factory uses to build a binder
 * scoped to this fragment, and the view wrapper reads the view binding lazily. Binder actions are
 * observed once the view exists, and each dismiss check first sends an intent to the view.
 */
package ru.caldefen.presentation.screen.giftcard.valrorio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CongratulationBinding as FragmentCardCongratulationBinding
import javax.inject.Provider
import app.giftcard.ValroRioUiAction as UiLabel
import app.giftcard.GiftCardView as ValroRioViewImpl
import app.giftcard.GiftCardIntent
import app.giftcard.ValroRioBinder as GiftCardViewModel
import javax.inject.Inject
import app.navigation2.DismissCheck
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class ValroRioFragment: Hilt_ValroRioFragment<ValroRioViewImpl>(R.layout.fragment_card_congratulation), DismissCheck {

    @Inject
    lateinit var binderProvider: Provider<GiftCardViewModel>
    /**
     * Kept in this fragment's own store, so the factory is asked for a binder only when that store
     * holds none yet.
     */
    override val viewModel: GiftCardViewModel by ViewModelLazy(
        GiftCardViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    /**
     * Passes a function reference rather than the binding itself, so the binding is read only when
     * the wrapper uses it.
     */
    override val viewImpl: ValroRioViewImpl by viewProperty { ValroRioViewImpl(::binding) }
    private val binding by fragmentViewBinding(FragmentCardCongratulationBinding::bind)

    /**
     * Every dismiss check emits the swap intent and then allows dismissal.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(GiftCardIntent.OnSwapClicked)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts after super has run, once the view exists.
        observeInFragment(viewModel.actions, ::handleUiLabel)
    }

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            is UiLabel.ShowError -> showError(label.error)
        }
    }

    companion object {
        fun create() = ValroRioFragment()
    }
}
