/*
 * Hosts the filters screen: an injected builder turns the fragment's initial args into a screen
 * component, and that component's state holder entry point supplies the view model factory. Once
 * the view exists, the fragment routes the view model's effects to error and message display. Args
 * must be attached through newInstance before the view model is first read.
 */
package ru.caldefen.presentation.screen.filters

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.EntryPoints
import app.filters.FiltersScreenBuilder
import app.filters.FiltersStateHolder
import app.filters.FiltersEffect as FiltersUiLabel
import app.filters.FiltersBinder as FiltersViewModel
import app.filters.FiltersViewDelegate as FiltersViewImpl
import app.di2.LayoutIds
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import ru.caldefen.databinding.FragmentFiltersBinding
import ru.caldefen.domain.feature.filters.store.FiltersArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class FiltersFragment :
	Hilt_FiltersFragment<FiltersViewImpl>(LayoutIds.fragment_filters) {

	@Inject
	lateinit var componentBuilder: FiltersScreenBuilder

	// The factory is backed by the screen component built from the fragment's initial args
	override val viewModel: FiltersViewModel by ViewModelLazy(
		FiltersViewModel::class,
		{ viewModelStore },
		{
			// This lambda runs only on the first read of viewModel, so componentBuilder must
			// already be injected by then.
			ViewModelFactory(
				EntryPoints
					.get(componentBuilder.withArgs(getInitialArgs<FiltersArgs>()).build(), FiltersStateHolder::class.java)
					.state
			)
		}
	)

	/**
	 * The binding is passed as a function reference, so the view reads it when needed rather than
	 * at construction.
	 */
	override val viewImpl: FiltersViewImpl by viewProperty { FiltersViewImpl(binding = ::binding) }

	private val binding: FragmentFiltersBinding by fragmentViewBinding(FragmentFiltersBinding::bind)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Effects are observed only after the base view setup, and each one goes to handleUiLabel.
		observeInFragment(viewModel.effects, ::handleUiLabel)
	}

	private fun handleUiLabel(label: FiltersUiLabel): Unit = when (label) {
		is FiltersUiLabel.ShowError -> showError(label.error)
		is FiltersUiLabel.ShowMessage -> label.message?.let { showMessage(it) } ?: Unit
	}

	companion object {

		fun newInstance(args: FiltersArgs): FiltersFragment {
			// Stores args so getInitialArgs can read them when the factory is built.
			return FiltersFragment().setInitialArgs(args)
		}
	}
}
