package ru.caldefen.presentation.screen.prime.lannetix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import databinding.FragmentPrizeRaffleBinding
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.navigation2.DismissCheck
import lannetix.ComponentBuilder
import lannetix.FavoritesController
import lannetix.LanneTixView
import lannetix.LanneTixViewImpl
import lannetix.LanneTixViewModel
import app.di2.LayoutIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import viewbinding.fragmentViewBinding

class LanneTixFragment :
    Hilt_LanneTixFragment(LayoutIds.fragment_prize_raffle), DismissCheck {

    companion object

    // The factory takes the view model provider from the built component
    override val viewModel: LanneTixViewModel by ViewModelLazy(
        LanneTixViewModel::class,
        { this.viewModelStore },
        {
            // Unlike the favorite categories screen, this component is built without args, so the
            // fragment needs none.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.build(),
                    FavoritesController::class.java
                ).provider()
            )
        }
    )
    override val viewImpl: LanneTixViewImpl by viewProperty {
        LanneTixViewImpl(binding = ::binding)
    }
    private val binding: FragmentPrizeRaffleBinding by fragmentViewBinding(FragmentPrizeRaffleBinding::bind)

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override fun isDismissible(): Boolean {
        // Dismissal is never blocked: the view model is told about it and the method then always
        // returns true.
        viewImpl.emitEvent(LanneTixView.Event.Dismiss)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are observed from onViewCreated, tying the subscription to the view created here.
        observeInFragment(viewModel.uiLabels(), ::handleUiLabel)
    }

    private fun handleUiLabel(label: LanneTixView.UiLabel) {
        when (label) {
            is LanneTixView.UiLabel.Navigate -> navigate(label.value)
            is LanneTixView.UiLabel.ShowPrize -> viewImpl.showPrize(binding, label.first, label.second)
        }
    }
}
