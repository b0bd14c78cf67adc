/*
 * Shows the restaurant description dialog, wired the same way per instance: newInstance stores the
 * arguments, and the lazy viewModel factory reads them back, builds an injected component with
 * them and obtains the binder through an entry point. Once the view is created, the fragment
 * collects the view model's effects and shows each ShowError as a message.
 */
package ru.caldefen.presentation.screen.restaurantdescriptiondialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.RestaurantInfoBinding as FragmentRestaurantDescriptionDialogBinding
import dagger.hilt.EntryPoints
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds
import app.inject.restaurantdescription.RestaurantDescriptionBuilder as ComponentBuilder
import app.inject.restaurantdescription.RestaurantDescriptionBinderProvider
import app.inject.restaurantdescription.RestaurantDescriptionView as RestaurantDescriptionDialogViewImpl
import app.inject.restaurantdescription.RestaurantDescriptionDialogBinder as RestaurantDescriptionDialogViewModel
import app.inject.restaurantdescription.RestaurantDescriptionEffect
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding as dialogFragmentViewBinding

class RestaurantDescriptionDialogFragment :
    Hilt_RestaurantDescriptionDialogFragment<RestaurantDescriptionDialogViewImpl>(LayoutIds.fragment_restaurant_description_dialog) {

    companion object {
        fun newInstance(
            args: RestaurantDescriptionDialogArgs
        ) = RestaurantDescriptionDialogFragment().setInitialArgs(args)
    }

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override val viewModel by ViewModelLazy(
        RestaurantDescriptionDialogViewModel::class,
        { viewModelStore },
        {
            val args = getInitialArgs<RestaurantDescriptionDialogArgs>()
            // componentBuilder is lateinit, so this must not run before injection; it runs on the
            // first read of viewModel.
            val component = EntryPoints.get(
                componentBuilder
                    .withArgs(args)
                    .build(),
                RestaurantDescriptionBinderProvider::class.java,
            )
            ViewModelFactory(
                viewModelProvider = component.getBinder()
            )
        }
    )

    override val viewImpl by viewProperty {
        // Passing ::binding rather than binding makes the view look the binding up when it uses
        // it, not when the view object is built.
        RestaurantDescriptionDialogViewImpl(
            binding = ::binding,
        )
    }

    private val binding by dialogFragmentViewBinding(FragmentRestaurantDescriptionDialogBinding::bind)

    private fun handleUiLabel(label: RestaurantDescriptionEffect) {
        // Exhaustive over RestaurantDescriptionEffect, so adding a new label type requires handling it here.
        when (label) {
            is RestaurantDescriptionEffect.ShowError -> showMessage(label.error)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are subscribed only once the view exists, with handleUiLabel as their only
        // handler, and if nothing read viewModel earlier, this read is what first runs the factory
        // above.
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }
}
