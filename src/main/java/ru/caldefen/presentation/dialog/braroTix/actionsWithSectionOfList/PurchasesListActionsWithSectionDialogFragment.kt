package ru.caldefen.presentation.dialog.braroTix.actionsWithSectionOfList

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import bindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import components.ComponentEntryPoints
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogFragmentPurchaseListActionsWithSectionBinding
import fragmentargs.getInitialArgs
import fragmentargs.setInitialArgs
import javax.inject.Inject
import app.sharedlist.ProductStatus
import resources.R
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import sectiondialog.ComponentBuilderFactory
import sectiondialog.PurchasesListActionsWithSectionDialogViewImpl
import sectiondialog.PurchasesListActionsWithSectionDialogViewModel
import sectiondialog.PurchasesListActionsWithSectionEntryPoint
import sectiondialog.UiLabel

@AndroidEntryPoint
class PurchasesListActionsWithSectionDialogFragment : BaseBottomSheetDialogFragment<
        PurchasesListActionsWithSectionDialogViewModel, PurchasesListActionsWithSectionDialogViewImpl,
        UiLabel>(R.layout.dialog_fragment_purchase_list_actions_with_section) {
    /**
     * Held only in memory, not in the fragment's arguments, so after the fragment is recreated
     * this is null until set again and a Primary label then only dismisses.
     */
    private var primaryAction: ((ProductStatus) -> Unit)? = null
    private var secondaryAction: ((ProductStatus) -> Unit)? = null

    @Inject
    lateinit var componentBuilder: ComponentBuilderFactory

    /**
     * The component is built lazily on first access to binder, from the args stored by
     * newInstance, so newInstance must be used or getInitialArgs has nothing to read.
     */
    override val binder by viewModels<PurchasesListActionsWithSectionDialogViewModel> {
        val component = componentBuilder.create(getInitialArgs<PurchasesListActionsWithSectionDialogArgs>()).build()
        // The store comes from the feature component through its entry point
        val provider = ComponentEntryPoints.get(component, PurchasesListActionsWithSectionEntryPoint::class.java)
            .storeProvider()
        return@viewModels ViewModelFactory(provider)
    }

    override val viewImpl by viewProperty {
        PurchasesListActionsWithSectionDialogViewImpl(::binding)
    }

    private val binding by viewBinding(DialogFragmentPurchaseListActionsWithSectionBinding::bind)

    /**
     * Returns the fragment so both actions can be chained after newInstance.
     */
    fun setSecondaryAction(action: (ProductStatus) -> Unit): PurchasesListActionsWithSectionDialogFragment {
        secondaryAction = action
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are observed only once the view exists, so one-off events from the store reach
        // handleUiLabel while the fragment's view is alive.
        observeInFragment(binder.labels(), ::handleUiLabel)
    }

    fun setPrimaryAction(action: (ProductStatus) -> Unit): PurchasesListActionsWithSectionDialogFragment {
        primaryAction = action
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupBottomSheetDialog(bottomSheetDialog)
        bottomSheetDialog.apply {
            // The background is set on show, when the design_bottom_sheet container can be found;
            // before that findViewById may return null, hence the safe call.
            setOnShowListener { dialogInterface ->
                val bottomSheet =
                    bottomSheetDialog
                        .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(R.drawable.bottom_sheet_background)
            }
        }
        return bottomSheetDialog
    }

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            is UiLabel.Primary -> {
                // Callback first, then dismiss, so the caller gets the item before the dialog goes
                // away; a missing callback still closes it.
                primaryAction?.invoke(label.item)
                dismiss()
            }

            is UiLabel.Secondary -> {
                secondaryAction?.invoke(label.item)
                dismiss()
            }
        }
    }

    companion object {
        /**
         * The args travel in the fragment arguments and survive recreation, unlike the actions.
         */
        fun newInstance(arguments: PurchasesListActionsWithSectionDialogArgs) =
            PurchasesListActionsWithSectionDialogFragment().setInitialArgs(arguments).apply {
                isCancelable = true
            }
    }
}
