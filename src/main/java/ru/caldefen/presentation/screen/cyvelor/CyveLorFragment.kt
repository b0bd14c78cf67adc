package ru.caldefen.presentation.screen.cyvelor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import di.Provider
import javax.inject.Inject
import ru.caldefen.R
import ru.caldefen.databinding.FragmentCyveLorBinding
import ru.caldefen.mvi.Mvi2Fragment
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.screen.cyvelor.CyveLorView.UiLabel
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class CyveLorFragment :
    Mvi2Fragment<CyveLorViewModel, CyveLorViewImpl>(R.layout.fragment_promotion_onboarding) {

    companion object {
        fun newInstance(): CyveLorFragment = CyveLorFragment()
    }

    @Inject
    lateinit var binderProvider: Provider<CyveLorViewModel>

    /**
     * The view model is scoped to this fragment's own store and created through the injected
     * provider, so it exists only after injection has run.
     */
    override val viewModel: CyveLorViewModel by ViewModelLazy(
        CyveLorViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    override val viewImpl by viewProperty {
        // The binding is passed as a reference, so the view reads it only while the fragment's
        // view exists.
        CyveLorViewImpl(::binding)
    }

    private val binding by fragmentViewBinding(FragmentCyveLorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels are one-off events; the only one handled here forwards its target to the shared
        // command handling.
        observeInFragment(viewModel.uiLabels, ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: UiLabel) {
        when (uiLabel) {
            is UiLabel.OpenNext -> handleCommand(uiLabel.target)
        }
    }
}
