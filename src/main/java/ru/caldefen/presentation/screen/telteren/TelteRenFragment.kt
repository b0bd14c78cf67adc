/*
 * Hosts the TelteRen screen, joining an injected component, a view model, a view holder and
 * view-model effects. On first access, viewModel builds a component from componentBuilder with the
 * router and the initial TelteRenArgs, then gets its view model provider through the entry point.
 * viewImpl wraps the view binding, the injected animator and the same args. Once the view exists,
 * each effect from the view model becomes an error or a message. Each dismiss check first sends a
 * default event through the view.
 */
package ru.caldefen.presentation.screen.telteren

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.CatalogReturnBinding as FragmentTelterenBinding
import app.deeplink.SplashAnimator
import app.di2.LayoutIds
import app.navigation2.DismissCheck
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.EntryPoints
import javax.inject.Inject
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import telteren.ui.TelteRenBuilder
import telteren.ui.TelteRenAnimationHost as TelteRenEntryPoint
import telteren.ui.TelteRenEvent
import telteren.ui.TelteRenViewHolder as TelteRenViewImpl
import telteren.ui.TelteRenViewModel
import telteren.ui.UiLabel
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class TelteRenFragment : Hilt_TelteRenFragment<TelteRenViewImpl>(
    LayoutIds.fragment_telteren
), DismissCheck {

    @Inject
    lateinit var componentBuilder: TelteRenBuilder

    @Inject
    lateinit var animationUtils: SplashAnimator

    /**
     * The factory lambda runs on first access of viewModel, so componentBuilder must be injected
     * by then or the lateinit read throws.
     */
    override val viewModel: TelteRenViewModel by ViewModelLazy(
        TelteRenViewModel::class,
        { viewModelStore },
        {
            val storeProvider = EntryPoints.get(
                componentBuilder
                    .withRouter(router)
                    .withArgs(getInitialArgs<TelteRenArgs>())
                    .build(),
                TelteRenEntryPoint::class.java
            ).viewModelProvider()
            ViewModelFactory(storeProvider)
        }
    )
    override val viewImpl: TelteRenViewImpl by viewProperty {
        // ::binding passes a property reference, not the binding's current value, so the holder
        // does not read the binding when it is built.
        TelteRenViewImpl(::binding, animationUtils, getInitialArgs<TelteRenArgs>())
    }
    private val binding: FragmentTelterenBinding by fragmentViewBinding(FragmentTelterenBinding::bind)

    /**
     * Always allows dismissal, but first sends TelteRenEventDefault through the view each time
     * this is asked.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(TelteRenEvent.TelteRenEventDefault)
        return true

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From here on, each effect the view model emits goes to handleUiLabel.
        observeInFragment(viewModel.effects, ::handleUiLabel)

    }

    /**
     * A ShowMessage whose message is null does nothing, while a ShowError always reaches
     * showError.
     */
    private fun handleUiLabel(label: UiLabel) = when (label) {
        is UiLabel.ShowError -> showError(label.error)
        is UiLabel.ShowMessage -> label.message?.let { showMessage(it) }
    }

    companion object {
        /**
         * Args go through setInitialArgs so both the view model and the view read the same
         * TelteRenArgs.
         */
        fun newInstance(args: TelteRenArgs) = TelteRenFragment().setInitialArgs(args)
    }
}
