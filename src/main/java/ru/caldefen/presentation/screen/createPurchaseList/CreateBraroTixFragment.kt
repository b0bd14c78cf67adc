package ru.caldefen.presentation.screen.createPurchaseList

import android.os.Bundle
import android.view.View
import args.initialArgsNotNull
import args.setInitialArgs
import databinding.FragmentCreatePurchasesListBinding
import di.createFeature
import javax.inject.Inject
import app.navigation2.DismissCheck
import purchaselist.ComponentBuilder
import app.brarotix.create.CreateBraroTixComponentBuilder
import app.brarotix.create.CreateBraroTixFeature
import app.brarotix.create.CreateBraroTixView
import purchaselist.CreateBraroTixViewImpl
import purchaselist.MenuAction
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewModelLazy
import ru.caldefen.mvi.viewProperty
import viewbinding.fragmentViewBinding

class CreateBraroTixFragment:Hilt_CreateBraroTixFragment(
    LayoutIds.fragment_create_purchases_list
), DismissCheck {
    @Inject
    lateinit var componentBuilder: CreateBraroTixComponentBuilder

    /**
     * Built lazily on first access, because componentBuilder is injected and the initial args only
     * exist after the fragment is attached, so touching viewModel earlier would fail.
     */
    override val viewModel: ComponentBuilder by viewModelLazy {
        ViewModelFactory(
            componentBuilder
                .withRouter(router)
                .withArgs(initialArgsNotNull())
                .build()
                .createFeature(CreateBraroTixFeature::class.java)
                .bindingProvider()
        )
    }
    private val binding by fragmentViewBinding(FragmentCreatePurchasesListBinding::bind)
    override val viewImpl: CreateBraroTixViewImpl by viewProperty {
        CreateBraroTixViewImpl(::binding)
    }
    companion object{
        fun newInstance(arguments: CreateBraroTixFragmentArgs): CreateBraroTixFragment{

            // Arguments must be set here, because the viewModel reads them through
            // initialArgsNotNull, which requires them to be present.
            return CreateBraroTixFragment().setInitialArgs(arguments)
        }
    }
    private fun handleUiLabel(label: CreateBraroTixView.UiLabel) = when(label){
        CreateBraroTixView.UiLabel.IdleEffect ->{
            // IdleEffect is shown as the empty-name message.
            showMessage(ResourceIds.create_purchases_lists_empty_name)
        }
        is CreateBraroTixView.UiLabel.ShowError -> {
            showError(label.error)
        }
    }
    override fun isDismissible(): Boolean {
        // Closing is delegated to the view as a CloseAction event, and dismissal is still allowed
        // at once, because this method always returns true.
        viewImpl.emitEvent(MenuAction.CloseAction)
        return true
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the view and binding exist. Labels arriving from state are routed
        // to handleUiLabel.
        observeInFragment(this, viewModel.state, this::handleUiLabel)
    }
}
