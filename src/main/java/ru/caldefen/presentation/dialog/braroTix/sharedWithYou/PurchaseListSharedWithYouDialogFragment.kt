/*
 * Shows a bottom-sheet dialog whose view model comes from a Hilt component built with the
 * fragment's initial arguments, and whose view wraps the layout binding. Once the view exists, the
 * fragment collects the view model's one-shot effects and turns each into a dismiss, an error
 * message, or a callback carrying a purchase list id. The callback is set through setAction after
 * newInstance, and it lives only in a plain field.
 */
package ru.caldefen.presentation.dialog.braroTix.sharedWithYou

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.caldefen.R
import app.binding.PurchaseListWarningBinding as DialogFragmentPurchaseListSharedWithYouBinding
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import purchaselist.sharedwithyou.dialog.BinderSource as PurchaseListSharedWithYouDialogEntryPoint
import purchaselist.sharedwithyou.dialog.Builder as ComponentBuilder
import purchaselist.sharedwithyou.dialog.Effect
import purchaselist.sharedwithyou.dialog.PurchaseListSharedWithYouDialogBinder as PurchaseListSharedWithYouDialogViewModel
import purchaselist.sharedwithyou.dialog.SharedWithYouDialogView as PurchaseListSharedWithYouDialogView
import purchaselist.sharedwithyou.dialog.SharedWithYouDialogView as PurchaseListSharedWithYouDialogViewImpl
import ui.binding.bottomSheetViewBinding as viewBinding

@AndroidEntryPoint
class PurchaseListSharedWithYouDialogFragment :
    Hilt_PurchaseListSharedWithYouDialogFragment<PurchaseListSharedWithYouDialogView>(
        R.layout.dialog_fragment_purchase_list_shared_with_you
    ) {

    /**
     * The factory is built lazily on first access, so componentBuilder must already be injected by
     * then, and getInitialArgs expects the arguments that newInstance stored.
     */
    override val viewModel: PurchaseListSharedWithYouDialogViewModel by viewModels {
        ViewModelFactory(
            EntryPoints.get(
                componentBuilder
                    .withArgs(getInitialArgs())
                    .build(),
                PurchaseListSharedWithYouDialogEntryPoint::class.java
            ).observeBinder()
        )
    }

    override val viewImpl by viewProperty { PurchaseListSharedWithYouDialogViewImpl(::binding) }

    private val binding by viewBinding(DialogFragmentPurchaseListSharedWithYouBinding::bind)

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * Stays null until setAction is called, and because it is not saved in a bundle, it is null
     * again on any recreated instance.
     */
    private var resultAction: ((String) -> Unit)? = null

    companion object {
        fun newInstance(arguments: PurchaseListSharedWithYouDialogArgs): PurchaseListSharedWithYouDialogFragment {
            return PurchaseListSharedWithYouDialogFragment()
                .setInitialArgs(arguments)
                .apply {
                    // Lets a back press or a tap outside the sheet close the dialog.
                    isCancelable = true
                }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Collection begins after super.onViewCreated, so effect handling can rely on the view and
        // its binding being in place.
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            configureDialog(this)
            // Styling waits for the show listener because the sheet container is looked up inside
            // the shown dialog.
            this.setOnShowListener { di ->
                this@PurchaseListSharedWithYouDialogFragment.setupBottomSheet(
                    dialog = this,
                    di = di
                )
            }
        }
    }

    fun setAction(action: (String) -> Unit): PurchaseListSharedWithYouDialogFragment {
        this.resultAction = action
        return this
    }

    private fun handleUiLabel(uiLabel: Effect) {
        when (uiLabel) {
            Effect.Dismiss -> {
                dismiss()
            }
            is Effect.ShowErrorMessage -> {
                showMessage(uiLabel.error)
            }
            is Effect.OnNavigateToDetailScreen -> {
                // With no action registered, the safe call skips the callback, and the dialog
                // still dismisses.
                this.resultAction?.invoke(uiLabel.purchasedListId)
                dismiss()
            }
        }
    }

    private fun setupBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        // Material's own sheet container id is used, and the safe call below skips styling if the
        // lookup returns null.
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(R.drawable.bottom_sheet_background)
    }
}
