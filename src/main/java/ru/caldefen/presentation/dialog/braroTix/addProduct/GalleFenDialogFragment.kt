package ru.caldefen.presentation.dialog.braroTix.addProduct

import addproduct.ComponentBuilder
import addproduct.PurchaseListAddProductController
import addproduct.PurchaseListAddProductDialogViewImpl
import addproduct.PurchaseListAddProductDialogViewModel
import addproduct.UiLabel
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DialogFragmentPurchaseListAddProductBinding
import dagger.hilt.EntryPoints
import fragmentargs.getInitialArgs
import fragmentargs.setInitialArgs
import javax.inject.Inject
import materialres.MaterialIds
import res.Drawables
import res.Layouts
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import viewbinding.viewBindingDelegate

class GalleFenDialogFragment :
    Hilt_GalleFenDialogFragment(Layouts.dialog_fragment_purchase_list_add_product) {

    companion object {
        fun newInstance(arguments: GalleFenDialogArgs): GalleFenDialogFragment {
            return GalleFenDialogFragment().setInitialArgs(arguments).apply {
                isCancelable = true
            }
        }
    }

    /**
     * The dismiss callback lives only on this instance and is not saved in the arguments, so after
     * the fragment is recreated it is null and Dismiss only closes the dialog.
     */
    private var onDismissAction: (() -> Unit)? = null

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    private val binder = ViewModelLazy(
        PurchaseListAddProductDialogViewModel::class,
        { this.viewModelStore },
        {
            // Built lazily on first access to the view model, so componentBuilder must already be
            // injected and the initial arguments set through newInstance.
            ViewModelFactory(
                ComponentFactory
                    .create(
                        componentBuilder
                            .arguments(getInitialArgs<GalleFenDialogArgs>())
                            .build(),
                        PurchaseListAddProductController::class.java
                    ).get()
            )
        }
    )

    override fun getBinder() = binder.value

    /**
     * Reads the binding through a function reference, so the binding is resolved only when the
     * view implementation uses it, not when this property is created.
     */
    private val viewImpl by viewProperty { PurchaseListAddProductDialogViewImpl(::binding) }
    override fun createView() = viewImpl
    private val binding by viewBindingDelegate(DialogFragmentPurchaseListAddProductBinding::bind)


    /**
     * Returns this so the callback can be chained onto newInstance.
     */
    fun setOnDismissAction(action: () -> Unit): GalleFenDialogFragment {
        onDismissAction = action
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are observed from onViewCreated because handling them may dismiss the dialog,
        // which needs the view to exist.
        observeInFragment(getBinder().uiLabels, ::handleUiLabel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the parent creates a BottomSheetDialog; any other dialog type throws
        // here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        configureDialog(dialog)

        // Swap the sheet's default background once the dialog is shown
        dialog.setOnShowListener { di ->
            dialog.findViewById<View>(MaterialIds.design_bottom_sheet)?.setBackgroundResource(Drawables.bottom_sheet_background)
        }

        return dialog
    }

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            UiLabel.Close -> {
                dismiss()
            }

            is UiLabel.Message -> {
                showMessage(label.message)
            }

            // Runs the dismiss callback before dismissing, unlike Close, which dismisses without
            // calling it.
            UiLabel.Dismiss -> {
                onDismissAction?.invoke()
                dismiss()
            }
        }
    }
}
