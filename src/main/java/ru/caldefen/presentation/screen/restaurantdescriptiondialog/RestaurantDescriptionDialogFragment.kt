package ru.caldefen.presentation.screen.restaurantdescriptiondialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import databinding.FragmentRestaurantDescriptionDialogBinding
import entrypoint.ComponentFactory
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds
import restaurantdescriptiondialog.ComponentBuilder
import restaurantdescriptiondialog.FavoritesController
import restaurantdescriptiondialog.RestaurantDescriptionDialogViewImpl
import restaurantdescriptiondialog.RestaurantDescriptionDialogViewModel
import restaurantdescriptiondialog.UiLabel
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import viewbinding.dialogFragmentViewBinding

class RestaurantDescriptionDialogFragment :
    Hilt_RestaurantDescriptionDialogFragment(LayoutIds.fragment_restaurant_description_dialog) {

    companion object {
        fun newInstance(
            args: RestaurantDescriptionDialogArgs
        ) = RestaurantDescriptionDialogFragment().setInitialArgs(args)
    }

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override val binder by ViewModelLazy(
        RestaurantDescriptionDialogViewModel::class,
        { viewModelStore },
        {
            // The dialog arguments become the component payload; the factory runs only when the
            // view model store has no existing instance.
            val args = getInitialArgs<RestaurantDescriptionDialogArgs>()
            val component = ComponentFactory.create(
                componentBuilder
                    .payload(args)
                    .build(),
                FavoritesController::class.java,
            )
            ViewModelFactory(
                provider = component.provider()
            )
        }
    )

    override val viewImpl by viewProperty {
        RestaurantDescriptionDialogViewImpl(
            rootView = ::binding,
        )
    }

    /**
     * Uses the dialog variant of the binding delegate rather than the plain fragment one.
     */
    private val binding by dialogFragmentViewBinding(FragmentRestaurantDescriptionDialogBinding::bind)

    private fun handleUiLabel(label: UiLabel) {
        // Exhaustive over UiLabel, so adding a new label type requires handling it here.
        when (label) {
            is UiLabel.ShowMessage -> showMessage(label.message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are collected only after the view exists, since showing a message needs an
        // attached view; the subscription follows the fragment's lifecycle.
        observeInFragment(binder.uiLabels(), ::handleUiLabel)
    }
}
