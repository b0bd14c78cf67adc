package ru.caldefen.presentation.screen.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation2.DismissCheck
import ru.caldefen.R
import ru.caldefen.databinding.FragmentMenuBinding
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment
import viewbinding.fragmentViewBinding

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment(R.layout.fragment_menu), DismissCheck {

    companion object Factory {

        fun newInstance(): MenuFragment = MenuFragment()
    }

    @Inject
    lateinit var componentBuilder: MenuComponentBuilder

    /**
     * The component is built lazily on first viewModel access, using containerRouter, so that
     * access must not happen before the router is available.
     */
    override val viewModel: MenuViewModel by viewModels {
        // The built component exposes the store provider through a Hilt entry point.
        ViewModelFactory(
            EntryPoints.get(componentBuilder.withRouter(containerRouter).build(), MenuEntryPoint::class.java)
                .getController()
        )
    }

    override val viewImpl: MenuViewImpl by viewProperty {
        MenuViewImpl(::binding)
    }

    private val binding: FragmentMenuBinding by fragmentViewBinding(FragmentMenuBinding::bind)

    /**
     * Holds the shown review dialog so that it can be dismissed when the view is destroyed.
     */
    private var reviewDialog: DialogFragment? = null

    private fun showInAppReviewDialog() {
        // The review outcome is fed back to the view as a RateSuccess event rather than handled
        // here.
        val dialog = InAppReviewDialogFragment.newInstance(InAppReviewDialogArgs())
            .setResultCallback { success -> viewImpl.emitEvent(UiEvent.RateSuccess(success)) }
        reviewDialog = dialog
        dialog.showDialog(childFragmentManager)
    }

    private fun handleUiLabel(uiLabel: MenuView.UiLabel) {
        when (uiLabel) {
            is MenuView.UiLabel.ShowError -> showSnackbarMessage(uiLabel.error)
            is MenuView.UiLabel.ShowInAppReview -> showInAppReviewDialog()
        }
    }

    /**
     * Back navigation is always allowed. The BackPressed event is emitted only as a side effect
     * before returning true.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(UiEvent.BackPressed)
        return true
    }

    override fun onDestroyView() {
        // Dismisses any open review dialog before the view goes away. Otherwise its result
        // callback could emit to a view whose binding has been torn down.
        reviewDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-shot UI actions, observed with the fragment's view lifecycle starting
        // here.
        observeInFragment(viewModel.uiLabel, ::handleUiLabel)
    }
}
