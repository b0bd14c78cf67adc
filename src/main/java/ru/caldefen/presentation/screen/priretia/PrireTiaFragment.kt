/*
 * Shows a bottom sheet that the user cannot cancel, backed by an injected binder, and turns the
 * binder's effects into UI. A Dismissed effect closes the sheet, and a SuccessDialog effect opens
 * an email confirmation dialog for the given address. Closing that dialog does not close the sheet
 * directly: it sends a Dismiss event back through the view holder, so the sheet closes only when a
 * Dismissed effect arrives.
 */
package ru.caldefen.presentation.screen.priretia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.selrero.EmailConfirmationDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Provider
import javax.inject.Inject
import ru.caldefen.R
import app.binding.ChecksItemBinding as DialogFragmentTaltevanBinding
import elnedor.PrireTiaBinder as PrireTiaViewModel
import elnedor.PrireTiaEffect
import elnedor.PrireTiaIntent as PrireTiaEvent
import elnedor.PrireTiaViewHolder as PrireTiaViewImpl
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

class PrireTiaFragment : Hilt_PrireTiaFragment<PrireTiaViewImpl>(R.layout.dialog_fragment_taltevan) {

    @Inject
    lateinit var binderProvider: Provider<PrireTiaViewModel>

    /**
     * binderProvider is lateinit, so viewModel must not be read before injection sets it; the
     * viewModels delegate keeps one binder for this fragment's scope.
     */
    override val viewModel: PrireTiaViewModel by viewModels {
        ViewModelFactory(binderProvider)
    }

    /**
     * The holder gets a reference to binding rather than its value, so it reads the binding only
     * when it needs it, once the view exists.
     */
    override val viewImpl: PrireTiaViewImpl by viewProperty { PrireTiaViewImpl(::binding) }

    private val binding: DialogFragmentTaltevanBinding by bottomSheetViewBinding(DialogFragmentTaltevanBinding::bind)

    // The sheet opens fully expanded and cannot be swiped away.
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts after super.onViewCreated, so effect handling begins only once the
        // view and binding are available.
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: PrireTiaEffect) {
        when (uiLabel) {
            is PrireTiaEffect.Dismissed -> dismiss()
            is PrireTiaEffect.SuccessDialog -> showMessage(uiLabel.email)
        }
    }

    private fun showMessage(message: String) {
        // The closing callback routes a Dismiss event into the binder instead of calling
        // dismiss(), which keeps the binder in charge of closing the sheet.
        EmailConfirmationDialog(requireContext(), message) {
            viewImpl.emitEvent(PrireTiaEvent.Dismiss)
        }.show()
    }

    companion object {
        /**
         * With isCancelable false, back presses and outside taps cannot close the dialog, so
         * within this class a Dismissed effect is the only path to dismiss().
         */
        fun create() = PrireTiaFragment().apply {
            isCancelable = false
        }
    }
}
