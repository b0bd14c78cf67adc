/*
 * Shows a product bottom sheet whose view model comes from a Hilt component seeded with the
 * fragment's initial args, and turns the view model's state stream into messages or a clear-cart
 * prompt. The base class gets its view through createView, which returns the view property; the
 * clear-cart dialog sends its events to that same view. The sheet background is set in a show
 * listener rather than directly in onCreateDialog.
 */
package ru.caldefen.presentation.screen.talbevio

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.deeplink.DialogHelper
import app.deeplink.StringFormatter as StringHelper
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.EntryPoints
import product.view.BinderProvider
import product.view.ProductBinder as TalbeVioViewModel
import product.view.ProductView as TalbeVioViewImpl
import product.view.ProductEvent as ViewAction
import product.view.ViewState
import javax.inject.Inject
import ru.caldefen.R
import app.binding.FragmentSpecificRestaurantProductBinding as FragmentTalbeVioBinding
import ru.caldefen.domain.feature.talbevio.store.TalbeVioArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding as viewBinding

@AndroidEntryPoint
class TalbeVioDialogFragment :
    Hilt_TalbeVioDialogFragment<TalbeVioViewImpl>(R.layout.fragment_specific_restaurant_product) {
    /**
     * The lazy factory reads componentBuilder, so the view model must not be touched before Hilt
     * injection; getInitialArgs expects args stored by newInstance.
     */
    override val viewModel by viewModels<TalbeVioViewModel> {
        ViewModelFactory(
            EntryPoints.get(
                componentBuilder.args(getInitialArgs<TalbeVioArgs>()).build(),
                BinderProvider::class.java,
            ).provideBinder(),
        )
    }

    /**
     * Passing ::binding lets the view read the binding when it needs it, not when it is built.
     */
    override val viewImpl by viewProperty { TalbeVioViewImpl(stringHelper, ::binding) }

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
        // Each emitted state goes to handleUiLabel: an error or Content shows a message, Loading
        // opens the clear-cart dialog.
        observeInFragment(viewModel.uiStates, ::handleUiLabel)
    }

    private fun handleUiLabel(label: ViewState) =
        when (label) {
            is ViewState.ShowError -> showMessage(label.error)
            // The Loading label opens the clear-cart confirmation; the user's choice comes back as
            // an Increase (clear the cart and add) or a Decrease (keep the cart) event.
            ViewState.Loading -> {
                showClearCart()
            }
            ViewState.Content -> showMessage(getString(R.string.msg_product_adding_to_cart))
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        configureDialog(dialog)
        dialog.setOnShowListener { applySheetBackground(dialog) }
        return dialog
    }

    /**
     * The safe call skips the background when the dialog has no view with the bottom-sheet id.
     */
    private fun applySheetBackground(dialog: BottomSheetDialog) {
        dialog
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(R.drawable.bottom_sheet_background)
    }

    private fun showClearCart() {
        // Both callbacks emit through createView(), so the choice reaches the same view instance
        // the base class uses.
        DialogHelper.showClearCartDialog(
            context = requireContext(),
            onConfirm = { createView().emitEvent(ViewAction.Increase) },
            onCancel = { createView().emitEvent(ViewAction.Decrease) },
        )
    }

    companion object {
        /**
         * The args stored here are the ones the view model factory reads back through
         * getInitialArgs.
         */
        fun newInstance(args: TalbeVioArgs) = TalbeVioDialogFragment().setInitialArgs(args)
    }
}
