package ru.caldefen.presentation.screen.calteza

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentShopFiltersBinding
import di.ComponentFactory
import filters.ComponentBuilder
import filters.FiltersComponent
import filters.FiltersViewModel
import filters.CalteZaView
import filters.CalteZaViewImpl
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.domain.feature.calteza.store.CalteZaArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.model4.getInitialArgs
import app.model4.setInitialArgs

@AndroidEntryPoint
class CalteZaFragment :
    BaseMviFragment<FiltersViewModel, CalteZaViewImpl>(LayoutIds.fragment_shop_filters) {

    companion object {
        /**
         * The args travel through the fragment's arguments, so they are restored after process
         * death and read back when the component is built.
         */
        fun newInstance(args: CalteZaArgs): CalteZaFragment =
            CalteZaFragment().setInitialArgs(args)
    }

    /**
     * Filled in by Hilt during attach, before the store is first read, so the factory lambda can
     * rely on it.
     */
    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The ViewModel is scoped to this fragment's viewModelStore, so it survives configuration
     * changes; the factory lambda runs only when no instance exists yet, reading the initial args
     * and the injected builder at that moment.
     */
    override val store by ViewModelLazy(
        FiltersViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory(
                ComponentFactory.get(
                    componentBuilder
                        .setArgs(getInitialArgs())
                        .build(),
                    FiltersComponent::class.java
                ).favoritesController()
            )
        }
    )

    private val binding by viewBinding(FragmentShopFiltersBinding::bind)

    override val viewImpl by viewProperty {
        // Passes the property reference, not the binding, so the view reads the binding lazily
        // while the view exists.
        CalteZaViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-off UI events; observing from onViewCreated ties the subscription to the
        // view's lifecycle.
        observeInFragment(store.labels, ::handleUiLabel)
    }

    private fun handleUiLabel(label: CalteZaView.UiLabel) {
        when (label) {
            is CalteZaView.UiLabel.ShowError -> showError(label.error)
        }
    }
}
