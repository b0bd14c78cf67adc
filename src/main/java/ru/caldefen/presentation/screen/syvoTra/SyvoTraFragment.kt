/*
 * Shows a screen as a Hilt fragment whose view model is created lazily from a feature component
 * built with the injected builder, the router and the fragment's initial arguments. The view
 * implementation reads the fragment's view binding. Once the view exists, the model's effects
 * stream is observed and error labels are shown. A back-dismiss check sends a back event and
 * always allows dismissal. Arguments must be attached through newInstance before the model is
 * first reached.
 */
package ru.caldefen.presentation.screen.syvoTra

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PurchasesBinding
import javax.inject.Inject
import app.navigation2.DismissCheck
import purchases.history.SyvoTraEvent
import purchases.history.SyvoTraFeature
import purchases.history.SyvoTraComponentBuilder
import purchases.history.SyvoTraViewImpl
import purchases.history.SyvoTraBinder as SyvoTraViewModel
import purchases.history.UiLabel
import app.di2.LayoutIds
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class SyvoTraFragment :
    Hilt_SyvoTraFragment<SyvoTraViewImpl>(LayoutIds.fragment_purchases_history),
    DismissCheck {

    @Inject
    lateinit var componentBuilder: SyvoTraComponentBuilder

    /**
     * The factory lambda runs only on the first access of the value, so componentBuilder (injected
     * by Hilt) and the initial arguments must already be in place; this is why the model is
     * reached through providerViewModel and not built in a field initializer.
     */
    private val viewModelLazy = ViewModelLazy(
        SyvoTraViewModel::class,
        { viewModelStore },
        {
            val component = componentBuilder
                .setRouter(router)
                .setArgs(getInitialArgs())
                .build()
            // The component must expose SyvoTraFeature as an entry point, and its binder provider
            // is what the factory uses to create the model.
            val provider = EntryPoints.get(component, SyvoTraFeature::class.java).binderProvider()
            ViewModelFactory(provider)
        }
    )

    override val viewImpl: SyvoTraViewImpl by viewProperty {
        SyvoTraViewImpl(::binding)
    }

    private val binding by fragmentViewBinding(PurchasesBinding::bind)

    override fun providerViewModel(): SyvoTraViewModel {
        return viewModelLazy.value
    }

    override fun provideViewImpl(): SyvoTraViewImpl = viewImpl

    /**
     * The back event is emitted before returning true, so dismissal always proceeds while the
     * feature is still notified.
     */
    override fun isDismissible(): Boolean {
        provideViewImpl().emitEvent(SyvoTraEvent.PurchasesBackEvent)

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeInFragment(providerViewModel().effects, ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: UiLabel): Unit =
        when (uiLabel) {
            is UiLabel.ShowError -> {
                showError(uiLabel.error)
            }
        }

    companion object {

        fun newInstance(args: SyvoTraArgs): SyvoTraFragment {
            // setInitialArgs returns the fragment, so the arguments are stored before
            // getInitialArgs reads them in the factory lambda.
            return SyvoTraFragment().setInitialArgs(args)
        }
    }
}
