/*
 * Shows a bottom-sheet dialog for actions on a section of a list and reports the user's choice to
 * the caller. The view model is built lazily from a component that receives the fragment's initial
 * args, then reaches the store binder through an entry point. Once the view exists, intents from
 * the view model are observed, and each one runs either the primary or the secondary callback with
 * its section and then dismisses. Callers create the fragment with newInstance and chain
 * setPrimaryAction and setSecondaryAction before showing it.
 */
package ru.caldefen.presentation.dialog.braroTix.actionsWithSectionOfList

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ItemActionsBinding as DialogFragmentPurchaseListActionsWithSectionBinding
import app.di2.LayoutIds
import app.di2.TutorialIconRes
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import app.sharedlist.ProductStatus
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import milalin.AlviVoDialogBuilder as ComponentBuilderFactory
import milalin.AlviVoDialogView as PurchasesListActionsWithSectionDialogViewImpl
import milalin.BinderProvider as PurchasesListActionsWithSectionEntryPoint
import milalin.DialogIntent as UiLabel
import milalin.PurchasesListActionsWithSectionDialogBinder as PurchasesListActionsWithSectionDialogViewModel
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
internal class PurchasesListActionsWithSectionDialogFragment :
    Hilt_PurchasesListActionsWithSectionDialogFragment<PurchasesListActionsWithSectionDialogViewImpl>(
        LayoutIds.dialog_fragment_purchase_list_actions_with_section
    ) {
    /**
     * Null until the matching setter runs; while null, handleUiLabel still dismisses but reports
     * nothing.
     */
    private var primaryAction: ((ProductStatus) -> Unit)? = null
    private var secondaryAction: ((ProductStatus) -> Unit)? = null

    @Inject
    lateinit var componentBuilder: ComponentBuilderFactory

    /**
     * This block runs only on the first read of viewModel, so componentBuilder must already be
     * injected by then.
     */
    override val viewModel by viewModels<PurchasesListActionsWithSectionDialogViewModel> {
        // Reads the args that newInstance stored with setInitialArgs, so the fragment has to be
        // created through newInstance.
        val component = componentBuilder.withArgs(getInitialArgs<PurchasesListActionsWithSectionDialogArgs>()).build()
        // The store comes from the feature component through its entry point
        val provider = EntryPoints.get(component, PurchasesListActionsWithSectionEntryPoint::class.java)
            .binder()
        return@viewModels ViewModelFactory(provider)
    }

    override val viewImpl by viewProperty {
        PurchasesListActionsWithSectionDialogViewImpl(::binding)
    }

    private val binding by bottomSheetViewBinding(DialogFragmentPurchaseListActionsWithSectionBinding::bind)

    /**
     * Returns the fragment itself so calls can be chained after newInstance.
     */
    fun setSecondaryAction(action: (ProductStatus) -> Unit): PurchasesListActionsWithSectionDialogFragment {
        secondaryAction = action
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every label from the intents stream is routed to handleUiLabel.
        observeInFragment(viewModel.intents, ::handleUiLabel)
    }

    fun setPrimaryAction(action: (ProductStatus) -> Unit): PurchasesListActionsWithSectionDialogFragment {
        primaryAction = action
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast fails with ClassCastException if the base class ever returns a different dialog
        // type.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        configureDialog(bottomSheetDialog)
        bottomSheetDialog.apply {
            // The listener runs each time the dialog is shown; the container lookup may return
            // null, hence the safe call.
            setOnShowListener { dialogInterface ->
                val bottomSheet =
                    bottomSheetDialog
                        .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(TutorialIconRes.bottom_sheet_background)
            }
        }
        return bottomSheetDialog
    }

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            is UiLabel.MoveProductsAndCloseDialog -> {
                // The callback gets the section carried by the label and runs before the dialog is
                // dismissed.
                primaryAction?.invoke(label.section)
                dismiss()
            }

            is UiLabel.DeleteProductsAndCloseDialog -> {
                secondaryAction?.invoke(label.section)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(arguments: PurchasesListActionsWithSectionDialogArgs) =
            PurchasesListActionsWithSectionDialogFragment().setInitialArgs(arguments).apply {
                // Back press or an outside tap closes the dialog without calling either callback.
                isCancelable = true
            }
    }
}
