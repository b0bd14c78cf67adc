/*
 * Shows a favorite-categories screen whose view model is built lazily from a component that
 * carries this fragment's initial arguments. newInstance stores the args on a new fragment. On
 * first access to viewModel, the injected componentBuilder takes those args and builds a
 * component, and the ComponentHolder entry point of that component is handed to ViewModelFactory.
 * Each effect from the view model goes to handleUiLabel, which sends ShowError errors to
 * showError.
 */
package ru.caldefen.presentation.screen.prime.favoritecategories

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.MainContentBinding as FragmentPrimeFavoriteCategoriesBinding
import dagger.hilt.EntryPoints
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import bellalor.Builder as ComponentBuilder
import bellalor.ComponentHolder
import bellalor.Effect
import bellalor.FavoriteCategoriesView as PrimeFavoriteCategoriesViewImpl
import bellalor.PrimeFavoriteCategoriesBinder as PrimeFavoriteCategoriesViewModel
import app.di2.LayoutIds
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class PrimeFavoriteCategoriesFragment :
    Hilt_PrimeFavoriteCategoriesFragment<PrimeFavoriteCategoriesViewImpl>(LayoutIds.fragment_prime_favorite_categories) {

    companion object {
        /**
         * Use this rather than the bare constructor, because the view model lambda expects args of
         * exactly this type.
         */
        fun newInstance(args: PrimeFavoriteCategoriesArgs): PrimeFavoriteCategoriesFragment {
            return PrimeFavoriteCategoriesFragment().setInitialArgs(args)
        }
    }

    // The factory takes the view model provider from the component built with this fragment's args
    override val viewModel: PrimeFavoriteCategoriesViewModel by ViewModelLazy(
        PrimeFavoriteCategoriesViewModel::class,
        { this.viewModelStore },
        {
            // Runs only on the first read of viewModel, so componentBuilder must already be
            // injected by then; the cast throws if the args are missing or of another type.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withArgs(getInitialArgs() as PrimeFavoriteCategoriesArgs)
                        .build(),
                    ComponentHolder::class.java
                ).component
            )
        }
    )
    override val viewImpl: PrimeFavoriteCategoriesViewImpl by viewProperty {
        // Passes a reference to the binding property, not its value, so the view reads the binding
        // each time it needs it.
        PrimeFavoriteCategoriesViewImpl(binding = ::binding)
    }
    private val binding: FragmentPrimeFavoriteCategoriesBinding by fragmentViewBinding(
        FragmentPrimeFavoriteCategoriesBinding::bind
    )

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes only after super.onViewCreated, once the view exists.
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    private fun handleUiLabel(label: Effect) {
        when (label) {
            is Effect.ShowError -> showError(label.error)
        }
    }
}
