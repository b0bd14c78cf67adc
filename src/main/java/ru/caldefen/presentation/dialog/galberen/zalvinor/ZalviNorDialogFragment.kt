/*
 * Shows a bottom-sheet dialog for picking a combo of two products and hands the chosen pair back
 * to the caller through a callback. newInstance stores the arguments on the fragment. The view
 * model is built lazily from a component that receives those arguments. onViewCreated subscribes
 * to the view model's output, and handleUiLabel turns each label into a callback and a dismissal.
 */
package ru.caldefen.presentation.dialog.galberen.zalvinor

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.EntryPoints
import galberen.view.GalbeRenProvider
import galberen.view.GalbeRenViewImpl
import galberen.view.ViewIntent
import galberen.view.ZalviNorDialogBinder
import galberen.view.ZalviNorDialogBuilder
import javax.inject.Inject
import ru.caldefen.R
import app.binding.ComboProductsBinding
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class ZalviNorDialogFragment : Hilt_ZalviNorDialogFragment<GalbeRenViewImpl>(
    R.layout.dialog_build_your_combo_layout
) {
    private val binding by bottomSheetViewBinding(ComboProductsBinding::bind)

    @Inject
    lateinit var componentBuilder: ZalviNorDialogBuilder

    /**
     * The factory runs on the first read of viewModel and uses componentBuilder, so viewModel must
     * not be read before Hilt has injected that field.
     */
    override val viewModel: ZalviNorDialogBinder by viewModels {
        ViewModelFactory(
            EntryPoints
                .get(componentBuilder.withArgs(
                    getInitialArgs()).build(),
                    GalbeRenProvider::class.java
                )
                .provider
        )
    }

    override fun getBinder(): ZalviNorDialogBinder = viewModel

    private var onComboSelected: ((GalbeRenProduct, GalbeRenProduct) -> Unit)? = null

    override val viewImpl: GalbeRenViewImpl by viewProperty {
        // Passes a reference to the binding property rather than its value, so the view reads the
        // binding only when it needs it.
        GalbeRenViewImpl(::binding)
    }

    override fun createView() = viewImpl

    private fun handleUiLabel(uiLabel: ViewIntent) {
        // Both labels close the dialog; only AddComboToBasket forwards the products, and if no
        // callback is set it just dismisses.
        when (uiLabel) {
            is ViewIntent.AddComboToBasket -> {
                onComboSelected?.invoke(
                    uiLabel.productFirst,
                    uiLabel.productSecond
                )
                dismiss()
            }

            ViewIntent.NoOp -> {
                dismiss()
            }
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnComboSelected(
        action: (parentProduct: GalbeRenProduct, childProduct: GalbeRenProduct) -> Unit
    ): ZalviNorDialogFragment {
        this.onComboSelected = action
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.outputRelay, ::handleUiLabel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass does not return a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        configureDialog(dialog)

        // Apply the rounded background to the sheet once it is shown
        dialog.setOnShowListener { di ->
            val sheet = dialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            // If the sheet view is not found, the default background stays.
            sheet?.setBackgroundResource(R.drawable.bottom_sheet_background)
        }

        return dialog
    }

    companion object {
        fun newInstance(
            arguments: ZalviNorDialogArgs
        ): ZalviNorDialogFragment {
            return ZalviNorDialogFragment()
                .setInitialArgs(arguments)
                .also {
                    // A user can cancel with back or an outside tap, which emits no label and
                    // never calls the callback.
                    it.isCancelable = true
                }
        }
    }
}
