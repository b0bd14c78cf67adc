/*
 * Shows the menu screen and turns its view model's effects into UI actions. The view model comes
 * from a component built with the fragment's router and read through a Hilt entry point. Its
 * outputSubject is observed once the view exists: ShowError shows an error, and EventN opens the
 * in-app review dialog, whose result goes back as a UI event.
 */
package ru.caldefen.presentation.screen.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.binding.MainLayoutBinding as FragmentMenuBinding
import app.di2.LayoutIds
import app.events.MenuComponentBuilder
import app.events.MenuComponentProvider as MenuEntryPoint
import app.events.MenuViewHolder as MenuViewImpl
import app.events.MenuViewModel
import app.events.UiEffect
import app.events.UiEvent
import ru.caldefen.domain.feature.review.store.InAppReviewDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment<MenuViewImpl>(LayoutIds.fragment_menu), DismissCheck {

    companion object Factory {

        fun newInstance(): MenuFragment = MenuFragment()
    }

    @Inject
    lateinit var componentBuilder: MenuComponentBuilder

    /**
     * The factory runs on first access, which must come after Hilt injects componentBuilder, or
     * reading the lateinit throws.
     */
    override val viewModel: MenuViewModel by viewModels {
        // The built component exposes the store provider through a Hilt entry point.
        ViewModelFactory(
            EntryPoints.get(componentBuilder.withRouter(router).build(), MenuEntryPoint::class.java)
                .component
        )
    }

    override val viewImpl: MenuViewImpl by viewProperty {
        // Passes a reference to the binding property rather than its value, so the binding is
        // resolved when the view holder uses it.
        MenuViewImpl(::binding)
    }

    private val binding: FragmentMenuBinding by fragmentViewBinding(FragmentMenuBinding::bind)

    /**
     * Kept so onDestroyView can close a review dialog that is still showing.
     */
    private var reviewDialog: DialogFragment? = null

    private fun showInAppReviewDialog() {
        val dialog = InAppReviewDialogFragment.newInstance(InAppReviewDialogArgs())
            .setResultCallback { success -> viewImpl.emitEvent(UiEvent.OnRateSuccess(success)) }
        reviewDialog = dialog
        dialog.showDialog(childFragmentManager)
    }

    private fun handleUiLabel(uiLabel: UiEffect) {
        when (uiLabel) {
            is UiEffect.ShowError -> showError(uiLabel.error)
            UiEffect.EventN -> showInAppReviewDialog()
        }
    }

    /**
     * Tells the view model about each dismissal attempt and never blocks it.
     */
    override fun isDismissible(): Boolean {
        viewImpl.emitEvent(UiEvent.EventA)
        return true
    }

    override fun onDestroyView() {
        // dismissAllowingStateLoss does not throw if state has already been saved. The call is
        // skipped when no dialog was ever shown.
        reviewDialog?.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.outputSubject, ::handleUiLabel)
    }
}
