/*
 * Hosts the all-filters screen. The injected builder creates a component from the fragment's
 * initial args, and that component's entry point exposes the binder handed to the view model
 * factory. Unlike the filters screen, this fragment subscribes to no effects.
 */
package ru.caldefen.presentation.screen.filtersall

import dagger.hilt.EntryPoints
import app.filter.FiltersAllBinder
import app.filter.FiltersAllBuilder
import app.filter.FiltersAllBinderProvider as FiltersAllStateHolder
import app.filter.FiltersAllView as FiltersAllViewImpl
import app.di2.LayoutIds
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import androidx.lifecycle.ViewModelLazy
import javax.inject.Inject
import app.binding.FragmentFiltersAllBinding
import ru.caldefen.domain.feature.filtersall.store.FiltersAllArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class FiltersAllFragment :
	Hilt_FiltersAllFragment<FiltersAllViewImpl>(LayoutIds.fragment_filters_all) {

	@Inject
	lateinit var componentBuilder: FiltersAllBuilder

	// The factory is backed by the screen component built from the fragment's initial args
	override val viewModel: FiltersAllBinder by ViewModelLazy(
		FiltersAllBinder::class,
		{ viewModelStore },
		{
			// Here the entry point's binder, not a state property, feeds the factory; this runs on
			// the first viewModel access after injection.
			ViewModelFactory(
				EntryPoints
					.get(
						componentBuilder.withArgs(getInitialArgs<FiltersAllArgs>()).build(),
						FiltersAllStateHolder::class.java
					)
					.binder
			)
		}
	)

	/**
	 * The view receives a binding reference that it resolves when needed.
	 */
	override val viewImpl: FiltersAllViewImpl by viewProperty { FiltersAllViewImpl(binding = ::binding) }

	private val binding: FragmentFiltersAllBinding by fragmentViewBinding(FragmentFiltersAllBinding::bind)

	companion object {

		fun newInstance(args: FiltersAllArgs): FiltersAllFragment {
			// Stores args for getInitialArgs to read when the factory is built.
			return FiltersAllFragment().setInitialArgs(args)
		}
	}

}
