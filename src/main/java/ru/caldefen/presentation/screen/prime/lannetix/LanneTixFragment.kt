/*
 * Shows a prize raffle screen whose view model is built lazily from a component that is created
 * without arguments. The events of that component's RaffleEventSource entry point are handed to
 * ViewModelFactory. Effects from the view model either show an error or bind a promo code for the
 * winning item into the layout. Every dismiss check emits a primary click through the view and
 * then allows the dismissal.
 */
package ru.caldefen.presentation.screen.prime.lannetix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.RaffleBinding as FragmentPrizeRaffleBinding
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.navigation2.DismissCheck
import lannetix.di.LanneTixEffect
import lannetix.di.RaffleEventSource as FavoritesController
import lannetix.di.RaffleIntent
import lannetix.di.RafflePromoView as LanneTixViewImpl
import lannetix.di.LanneTixBinder as LanneTixViewModel
import lannetix.di.RaffleStateBuilder as ComponentBuilder
import app.di2.LayoutIds
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class LanneTixFragment :
    Hilt_LanneTixFragment<LanneTixViewImpl>(LayoutIds.fragment_prize_raffle), DismissCheck {

    companion object;

    // The factory takes the view model provider from the built component
    override val viewModel: LanneTixViewModel by ViewModelLazy(
        LanneTixViewModel::class,
        { this.viewModelStore },
        {
            // Runs only on the first read of viewModel, so componentBuilder must be injected by
            // then; no args are set on the builder.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.build(),
                    FavoritesController::class.java
                ).events
            )
        }
    )
    override val viewImpl: LanneTixViewImpl by viewProperty {
        LanneTixViewImpl(binding = ::binding)
    }
    private val binding: FragmentPrizeRaffleBinding by fragmentViewBinding(FragmentPrizeRaffleBinding::bind)

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * Emits PrimaryClick on each call and always returns true, so dismissal is never blocked.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(RaffleIntent.PrimaryClick)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.effectRelay, ::handleUiLabel)
    }

    /**
     * For LanneTix, the current binding is passed along with winnerItemIndex and promoCode, so the
     * view fills in the winning item and its code.
     */
    private fun handleUiLabel(label: LanneTixEffect) {
        when (label) {
            is LanneTixEffect.ShowError -> showError(label.error)
            is LanneTixEffect.LanneTix -> viewImpl.bindPromoCode(binding, label.winnerItemIndex, label.promoCode)
        }
    }
}
