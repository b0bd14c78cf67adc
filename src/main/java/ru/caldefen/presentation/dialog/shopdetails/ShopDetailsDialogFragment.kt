/*
 * Shows shop details in a bottom-sheet dialog whose view model comes from a dependency component
 * built with the args stored by newInstance. The view holder reads the sheet binding, and the view
 * model's events flow back into handleUiLabel. A CloseDialog event runs any callback set by
 * doOnDismiss and then dismisses the sheet.
 */
package ru.caldefen.presentation.dialog.shopdetails

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.DialogShopDetailsBottomSheetBinding
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.di2.LayoutIds
import app.di2.TutorialIconRes
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import shopdetails.dialog2.ShopDetailsDialogBuilder as ComponentBuilder
import shopdetails.dialog2.ShopDetailsComponentProvider
import shopdetails.dialog2.ShopDetailsEvent
import shopdetails.dialog2.ShopDetailsViewHolder as ShopDetailsDialogViewImpl
import shopdetails.dialog2.ShopDetailsDialogBinder as ShopDetailsDialogViewModel
import ui.binding.bottomSheetViewBinding

class ShopDetailsDialogFragment :
    Hilt_ShopDetailsDialogFragment<ShopDetailsDialogViewImpl>(LayoutIds.dialog_shop_details_bottom_sheet) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * Kept only in this instance, so a fragment the system recreates has no callback until
     * doOnDismiss is called again.
     */
    private var action: (() -> Unit)? = null

    /**
     * The factory runs only when the model is first requested, after Hilt has injected
     * componentBuilder and once the initial args are set.
     */
    override val viewModel: ShopDetailsDialogViewModel by viewModels {
        ViewModelFactory(
            EntryPoints.get(
                componentBuilder.setArgs(getInitialArgs()).build(),
                ShopDetailsComponentProvider::class.java
            ).binderProvider()
        )
    }

    override val viewImpl by viewProperty { ShopDetailsDialogViewImpl(::binding) }

    private val binding by bottomSheetViewBinding(DialogShopDetailsBottomSheetBinding::bind)

    override fun getBinder(): ShopDetailsDialogViewModel = viewModel

    override fun createView(): ShopDetailsDialogViewImpl = viewImpl

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun doOnDismiss(action: () -> Unit): ShopDetailsDialogFragment {
        this.action = action
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are observed from view creation, so labels never reach the view before the
        // binding exists.
        observeInFragment(getBinder().events, ::handleUiLabel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            configureDialog(dialog)
            // The sheet container is looked up once the dialog is shown
            dialog.setOnShowListener {
                // The lookup may return null, so the background is set only when the container is
                // found.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(TutorialIconRes.bottom_sheet_background)
            }
        }

    private fun handleUiLabel(uiLabel: ShopDetailsEvent) {
        when (uiLabel) {
            ShopDetailsEvent.CloseDialog -> {
                // Runs only for CloseDialog, not for other ways the sheet can close, and always
                // before dismiss.
                action?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Stores args where getInitialArgs reads them when the view model is built.
         */
        fun newInstance(args: ShopDetailsDialogArgs) =
            ShopDetailsDialogFragment().setInitialArgs(args)
    }

}
