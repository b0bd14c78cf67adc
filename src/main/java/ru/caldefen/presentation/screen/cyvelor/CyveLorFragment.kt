/*
 * Hosts the promotion onboarding screen, creating its view model from a Hilt-injected provider and
 * binding a view to the layout. Errors come back from the view model as one-off messages and are
 * shown in onViewCreated's subscription.
 */
package ru.caldefen.presentation.screen.cyvelor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider
import javax.inject.Inject
import ru.caldefen.R
import app.binding.PromotionPagerBinding as FragmentCyveLorBinding
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.promotion.onboarding.CyveLorBinder as CyveLorViewModel
import app.promotion.onboarding.CyveLorMessage as UiLabel
import app.promotion.onboarding.CyveLorView as CyveLorViewImpl
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class CyveLorFragment :
    Hilt_CyveLorFragment<CyveLorViewImpl>(R.layout.fragment_promotion_onboarding) {

    companion object {
        fun newInstance(): CyveLorFragment = CyveLorFragment()
    }

    /**
     * The whole provider goes to the factory, so a view model is requested from it only when the
     * store holds none.
     */
    @Inject
    lateinit var binderProvider: Provider<CyveLorViewModel>

    override val viewModel: CyveLorViewModel by ViewModelLazy(
        CyveLorViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    /**
     * The view gets a reference to binding, not an instance, so it reads the binding when needed.
     */
    override val viewImpl by viewProperty {
        CyveLorViewImpl(::binding)
    }

    private val binding by fragmentViewBinding(FragmentCyveLorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels are one-off events; the only one is an error to show.
        observeInFragment(viewModel.messages, ::handleUiLabel)
    }

    /**
     * A new message subtype needs its own branch here.
     */
    private fun handleUiLabel(uiLabel: UiLabel) {
        when (uiLabel) {
            is UiLabel.ShowError -> showError(uiLabel.error)
        }
    }
}
