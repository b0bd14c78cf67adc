/*
 * Shows a cancelable bottom-sheet dialog whose binder is created from a component built with the
 * fragment's initial arguments. newInstance stores those arguments, the lazy binder reads them
 * back through the injected builder, and onViewCreated subscribes to the binder's effects. A
 * caller-supplied dismiss action runs only when the binder asks the dialog to close.
 */
package ru.caldefen.presentation.dialog.braroTix.addProduct

import purchaselist.addproduct.BraroTixViewHolder as PurchaseListAddProductDialogViewImpl
import purchaselist.addproduct.DialogEffect
import purchaselist.addproduct.GalleFenDialogBinder as PurchaseListAddProductDialogViewModel
import purchaselist.addproduct.GalleFenDialogBuilder as ComponentBuilder
import purchaselist.addproduct.PurchaseListRelayProvider as PurchaseListAddProductController
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetDialog
import binding.PurchaseListsBinding as DialogFragmentPurchaseListAddProductBinding
import dagger.hilt.EntryPoints
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds as Layouts
import app.di2.TutorialIconRes as Drawables
import com.google.android.material.R.id as MaterialIds
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding as viewBindingDelegate

class GalleFenDialogFragment :
    Hilt_GalleFenDialogFragment<PurchaseListAddProductDialogViewImpl>(Layouts.dialog_fragment_purchase_list_add_product) {

    companion object {
        /**
         * The arguments are stored through setInitialArgs so the binder factory can read them back
         * later with getInitialArgs.
         */
        fun newInstance(arguments: GalleFenDialogArgs): GalleFenDialogFragment {
            return GalleFenDialogFragment().setInitialArgs(arguments).apply {
                isCancelable = true
            }
        }
    }

    /**
     * This lives only in this instance and not in the arguments, so a fragment the system
     * recreates starts with it null.
     */
    private var onDismissAction: (() -> Unit)? = null

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The factory lambda runs only when this fragment's viewModelStore has no binder yet. It reads
     * componentBuilder, so the first access must come after injection.
     */
    private val binder = ViewModelLazy(
        PurchaseListAddProductDialogViewModel::class,
        { this.viewModelStore },
        {
            ViewModelFactory(
                EntryPoints
                    .get(
                        componentBuilder
                            .withArgs(getInitialArgs<GalleFenDialogArgs>())
                            .build(),
                        PurchaseListAddProductController::class.java
                    ).relay
            )
        }
    )

    /**
     * Reading value builds the binder on first use and returns the same instance after that.
     */
    override fun getBinder(): PurchaseListAddProductDialogViewModel = binder.value

    private val dialogView by viewProperty { PurchaseListAddProductDialogViewImpl(::binding) }
    override fun createView(): PurchaseListAddProductDialogViewImpl = dialogView
    private val binding by viewBindingDelegate(DialogFragmentPurchaseListAddProductBinding::bind)


    /**
     * It returns this so the call can be chained directly after newInstance.
     */
    fun setOnDismissAction(action: () -> Unit): GalleFenDialogFragment {
        onDismissAction = action
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects arrive only after the view exists, so handleUiLabel can safely dismiss or show
        // messages.
        observeInFragment(getBinder().getEffectRelay(), ::handleUiLabel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class creates a BottomSheetDialog, and it throws otherwise.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The dialog is configured before the show listener is attached and before it is returned.
        configureDialog(dialog)

        // Swap the sheet's default background once the dialog is shown
        dialog.setOnShowListener { di ->
            dialog.findViewById<View>(MaterialIds.design_bottom_sheet)?.setBackgroundResource(Drawables.bottom_sheet_background)
        }

        return dialog
    }

    /**
     * The binder's effects: leaving without a change only closes, an error is shown, and a closed
     * dialog after the product went into a list runs the dismiss callback first.
     */
    private fun handleUiLabel(label: DialogEffect) {
        when (label) {
            DialogEffect.NavigateBack -> {
                dismiss()
            }

            is DialogEffect.ShowErrorMessage -> {
                showMessage(label.error)
            }

            // Runs the dismiss callback before dismissing, unlike NavigateBack, which dismisses
            // without calling it.
            DialogEffect.CloseDialog -> {
                onDismissAction?.invoke()
                dismiss()
            }
        }
    }
}
