package ru.caldefen.presentation.screen.talbevio

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.deeplink.DialogHelper
import app.deeplink.StringHelper
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import di.ComponentFactory
import javax.inject.Inject
import ru.caldefen.R
import ru.caldefen.databinding.FragmentTalbeVioBinding
import ru.caldefen.domain.feature.talbevio.store.TalbeVioArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.viewBinding

@AndroidEntryPoint
class TalbeVioDialogFragment :
    Hilt_TalbeVioDialogFragment(R.layout.fragment_specific_restaurant_product) {
    /**
     * The component is built from the fragment's initial args, so newInstance must have been used
     * before the view model is first read.
     */
    override val binder by viewModels<TalbeVioViewModel> {
        ViewModelFactory(
            ComponentFactory.create(
                componentBuilder.args(getInitialArgs()).build(),
                TalbeVioComponent::class.java,
            ).viewModelProvider(),
        )
    }

    private val viewImpl by viewProperty { TalbeVioViewImpl(stringHelper, ::binding) }

    private val binding by viewBinding(FragmentTalbeVioBinding::bind)

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    @Inject
    lateinit var stringHelper: StringHelper

    override fun createView(): TalbeVioViewImpl = viewImpl

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The observed state is handled as labels: one error message, the clear-cart dialog, or
        // the added-to-cart message.
        observeInFragment(binder.viewState, ::handleUiLabel)
    }

    private fun handleUiLabel(label: TalbeVioView.UiLabel) =
        when (label) {
            is TalbeVioView.UiLabel.ShowError -> showMessage(label.error)
            // The Loading label opens the clear-cart confirmation; the user's choice comes back as
            // a ClearCartConfirm or ClearCartCancel action.
            TalbeVioView.UiLabel.Loading -> {
                showClearCart()
            }
            TalbeVioView.UiLabel.Content -> showMessageRes(R.string.msg_product_adding_to_cart)
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        configureDialog(dialog)
        // The sheet container only exists once the dialog is shown, so its background is swapped
        // in the show listener rather than right after creation.
        dialog.setOnShowListener { applySheetBackground(dialog) }
        return dialog
    }

    private fun applySheetBackground(dialog: BottomSheetDialog) {
        dialog
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(R.drawable.bottom_sheet_background)
    }

    private fun showClearCart() {
        DialogHelper.showClearCartDialog(
            context = requireContext(),
            onConfirm = { createView().dispatch(ViewAction.ClearCartConfirm) },
            onCancel = { createView().dispatch(ViewAction.ClearCartCancel) },
        )
    }

    companion object {
        /**
         * Args set here are the ones getInitialArgs reads back when the component is built.
         */
        fun newInstance(args: TalbeVioArgs) = TalbeVioDialogFragment().setInitialArgs(args)
    }
}
