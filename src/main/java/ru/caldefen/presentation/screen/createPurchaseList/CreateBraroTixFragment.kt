/*
 * Screen for creating a purchases list. newInstance stores the arguments on the fragment, and the
 * view model factory later reads them back while building a component that also gets the
 * container's router. The fragment routes effects from the binder to a message or an error.
 * Dismissal first sends a close action through the view.
 */
package ru.caldefen.presentation.screen.createPurchaseList

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.NewPurchasesBinding as FragmentCreatePurchasesListBinding
import app.brarotix.create.CreateBraroTixAction as MenuAction
import app.brarotix.create.CreateBraroTixBinder
import app.brarotix.create.CreateBraroTixEffect
import app.brarotix.create.CreateBraroTixView as CreateBraroTixViewImpl
import app.navigation2.RouterProvider
import app.navigation2.CommandRouter as ContainerRouter
import app.ui.getInitialArgsOrNull
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.brarotix.create.CreateBraroTixComponentBuilder
import app.brarotix.create.CreateBraroTixFeature
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class CreateBraroTixFragment:Hilt_CreateBraroTixFragment<CreateBraroTixViewImpl>(
    LayoutIds.fragment_create_purchases_list
), DismissCheck {
    @Inject
    lateinit var componentBuilder: CreateBraroTixComponentBuilder

    /** The router of the container this screen is shown in: the parent's, else the activity's. */
    private val containerRouter: ContainerRouter
        get() = ((parentFragment as? RouterProvider) ?: (requireActivity() as RouterProvider)).getRouter()

    /**
     * The factory lambda runs only when the binder is first created in this fragment's store, so
     * componentBuilder must be injected and the parent or activity must provide a router by then.
     */
    override val viewModel: CreateBraroTixBinder by ViewModelLazy(CreateBraroTixBinder::class, { viewModelStore }, {
        ViewModelFactory(
            EntryPoints.get(
                componentBuilder
                    .withRouter(containerRouter)
                    .withArgs(getInitialArgsOrNull())
                    .build(),
                CreateBraroTixFeature::class.java
            ).entryProvider()
        )
    })
    private val binding by fragmentViewBinding(FragmentCreatePurchasesListBinding::bind)
    override val viewImpl: CreateBraroTixViewImpl by viewProperty {
        CreateBraroTixViewImpl(::binding)
    }
    companion object{
        /**
         * A null value is still passed to setInitialArgs; getInitialArgsOrNull then supplies
         * whatever was stored to withArgs.
         */
        fun newInstance(arguments: CreateBraroTixFragmentArgs?): CreateBraroTixFragment{

            return CreateBraroTixFragment().setInitialArgs(arguments)
        }
    }
    /**
     * IdleEffect shows a fixed string resource, while ShowError shows the error it carries.
     */
    private fun handleUiLabel(label: CreateBraroTixEffect) = when(label){
        CreateBraroTixEffect.IdleEffect ->{
            showMessage(ResourceIds.create_purchases_lists_empty_name)
        }
        is CreateBraroTixEffect.ShowError -> {
            showError(label.error)
        }
    }
    /**
     * Always returns true, so dismissal is never blocked. The close action is only emitted as a
     * side effect first.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(MenuAction.CloseAction)
        return true
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed only after super.onViewCreated, once the view exists.
        observeInFragment(viewModel.uiModels, this::handleUiLabel)
    }
}
