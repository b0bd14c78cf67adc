/*
 * Screen fragment that builds a DI component from the args given to newInstance, gets its view
 * model from that component, and binds the shop filters layout to a view holder. It then routes
 * one-off effects from the view model to the error display.
 */
package ru.caldefen.presentation.screen.calteza

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import ui.binding.fragmentViewBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FiltersBinding as FragmentShopFiltersBinding
import filters.Builder as ComponentBuilder
import filters.Provider
import filters.CalteZaBinder as FiltersViewModel
import filters.FiltersEffect
import filters.FiltersViewHolder as CalteZaViewImpl
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.domain.feature.calteza.store.CalteZaArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.ui.getInitialArgs
import app.ui.setInitialArgs

@AndroidEntryPoint
class CalteZaFragment :
    Hilt_CalteZaFragment<CalteZaViewImpl>(LayoutIds.fragment_shop_filters) {

    companion object {
        /**
         * The args are stored with setInitialArgs and read back by getInitialArgs when the view
         * model factory first runs.
         */
        fun newInstance(args: CalteZaArgs): CalteZaFragment =
            CalteZaFragment().setInitialArgs(args)
    }

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override val viewModel: FiltersViewModel by ViewModelLazy(
        FiltersViewModel::class,
        { viewModelStore },
        {
            // This factory lambda runs only when no view model exists yet in this store, so the
            // injected componentBuilder must already be set.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withArgs(getInitialArgs())
                        .build(),
                    Provider::class.java
                ).provide()
            )
        }
    )

    private val binding by fragmentViewBinding(FragmentShopFiltersBinding::bind)

    override val viewImpl by viewProperty {
        // The binding is passed as a property reference, so the holder reads it when needed rather
        // than at creation.
        CalteZaViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes only after super has set up the view.
        observeInFragment(viewModel.events, ::handleUiLabel)
    }

    private fun handleUiLabel(label: FiltersEffect) {
        // Only ShowError is handled.
        when (label) {
            is FiltersEffect.ShowError -> showError(label.error)
        }
    }
}
