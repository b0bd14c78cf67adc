/*
 * Hosts a screen that builds its view model through a component made from the container router and
 * the initial args, then binds a view to the layout. User actions reach the view model as intents
 * through viewImpl.emitEvent: the back press, a retry and a confirmed deletion. One-off effects
 * from the view model come back through handleUiLabel, which shows an error, opens a delete
 * confirmation dialog or answers with an intent. The args must be stored through newInstance
 * before the view model is first read, because the factory reads them back.
 */
package ru.caldefen.presentation.screen.braroTix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.EntryPoints
import app.navigation2.RouterProvider
import app.navigation2.CommandRouter as ContainerRouter
import app.dialogs.AlertButton
import app.dialogs.ButtonType
import app.dialogs.CustomMessageDialog
import app.dialogs.Orientation
import app.navigation2.DismissCheck
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.caldefen.R
import app.binding.BraroTixBinding as FragmentBraroTixBinding
import ralbera.BraroTixBinder
import ralbera.BraroTixComponentBuilder
import ralbera.BraroTixDependencies
import ralbera.BraroTixIntent
import ralbera.BraroTixView as BraroTixViewImpl
import ru.caldefen.domain.feature.braroTix.store.BraroTixArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ralbera.BraroTixEffect
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class BraroTixFragment :
    Hilt_BraroTixFragment<BraroTixViewImpl>(R.layout.fragment_purchase_lists), DismissCheck {

    companion object {
        /**
         * Stores the args on the fragment so the view model factory can read them back with
         * getInitialArgs.
         */
        fun newInstance(args: BraroTixArgs): BraroTixFragment {
            return BraroTixFragment().setInitialArgs(args)
        }
    }

    /**
     * Hilt injects this when the fragment attaches, and it is read only inside the factory lambda
     * below. Reading the view model before injection would hit an uninitialized lateinit and
     * throw.
     */
    @Inject
    lateinit var componentBuilder : BraroTixComponentBuilder

    /** The router of the container this screen is shown in: the parent's, else the activity's. */
    private val containerRouter: ContainerRouter
        get() = ((parentFragment as? RouterProvider) ?: (requireActivity() as RouterProvider)).getRouter()

    // The screen component is built from the router and the initial args; its entry point supplies the view model
    override val viewModel: BraroTixBinder by ViewModelLazy(
        BraroTixBinder::class,
        { viewModelStore },
        {
            // ViewModelLazy consults this factory only when the store has no view model yet, so a
            // store that already holds one reuses it without building a new component.
            ViewModelFactory(EntryPoints.get(
                componentBuilder.router(containerRouter).args(getInitialArgs<BraroTixArgs>()).build(),
                BraroTixDependencies::class.java
            ).routerLazy())
        }
    )

    /**
     * Passing ::binding rather than a binding instance lets the view read the binding each time it
     * needs it.
     */
    override val viewImpl: BraroTixViewImpl by viewProperty { BraroTixViewImpl(::binding) }

    private val binding by fragmentViewBinding(FragmentBraroTixBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription starts after super has set up the view, and every effect goes to
        // handleUiLabel.
        observeInFragment(viewModel.results, ::handleUiLabel)
    }

    /**
     * The back intent goes to the view model first, then true is always returned.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(BraroTixIntent.OnBackClicked)
        return true
    }

    private fun handleUiLabel(uiLabel: BraroTixEffect) {
        when (uiLabel) {
            is BraroTixEffect.ShowError -> showError(uiLabel.error)
            is BraroTixEffect.ShowConfirmDeleteDialog -> showDeleteConfirmation(uiLabel.id)
            // A DismissDialog effect is answered by emitting OnRetryClicked back to the view
            // model.
            BraroTixEffect.DismissDialog -> viewImpl.emitEvent(BraroTixIntent.OnRetryClicked)
        }
    }

    /**
     * Only the delete button has a listener; it sends the id back as an intent, so the deletion
     * itself is left to the view model.
     */
    private fun showDeleteConfirmation(id: String) {
        CustomMessageDialog.MessageDialogBuilder(requireContext(), true)
            .setTitle(getString(R.string.purchases_lists_confirm_delete_title))
            .addButton(AlertButton(type = ButtonType.SECONDARY, textRes = R.string.action_close))
            .addButton(AlertButton(
                type = ButtonType.PRIMARY,
                textRes = R.string.action_delete,
                listener = {
                    viewImpl.emitEvent(BraroTixIntent.OnPurchaseListDeleteConfirmed(id))
                }
            ))
            .setOrientation(Orientation.VERTICAL)
            .create()
            .show()
    }
}
