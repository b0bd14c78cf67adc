/*
 * Shows a bottom-sheet dialog driven by a view model whose factory comes from a component built
 * for this fragment's initial args. The injected componentBuilder receives those args, and the
 * ComponentProvider entry point then supplies the factory. The view holder wraps the binding and
 * the QR bitmap generator. Effects from the binder are observed once the view exists and become a
 * message, a dismissal or an error dialog, whose OK button sends a Click event back through the
 * view holder. On show, the sheet's peek height is set to the scroll view's height.
 */
package ru.caldefen.presentation.dialog.obravan

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ui.binding.bottomSheetViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DialogFragmentSpecificPromotionBinding
import app.deeplink.QrCodeBitmapGenerator
import dagger.hilt.EntryPoints
import app.dialogs.MessageDialog
import javax.inject.Inject
import obravan.ui.DialogBuilder as ComponentBuilder
import obravan.ui.ComponentProvider
import obravan.ui.ProductQrViewHolder as SpecificPromotionDialogViewImpl
import obravan.ui.ObraVanDialogBinder as SpecificPromotionDialogViewModel
import obravan.ui.DialogEvent as UiEvent
import obravan.ui.DialogEffect
import app.di2.LayoutIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.ui.getInitialArgs
import app.ui.setInitialArgs

@AndroidEntryPoint
class ObraVanDialogFragment :
    Hilt_ObraVanDialogFragment<SpecificPromotionDialogViewImpl>(LayoutIds.dialog_fragment_specific_promotion) {

    /**
     * Created lazily on first access, after injection has set componentBuilder, so each fragment
     * instance gets its own component built from its own args.
     */
    override val viewModel: SpecificPromotionDialogViewModel by viewModels {
        val initialArgs = this@ObraVanDialogFragment.getInitialArgs<ObraVanDialogArgs>()
        ViewModelFactory(
            EntryPoints
                .get(
                    componentBuilder
                        .withArgs(initialArgs)
                        .build(),
                    ComponentProvider::class.java
                )
                .factory
        )
    }

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    private val binding: DialogFragmentSpecificPromotionBinding by bottomSheetViewBinding(DialogFragmentSpecificPromotionBinding::bind)

    @Inject
    lateinit var imageUtils: QrCodeBitmapGenerator

    /**
     * The holder gets a reference to the binding property rather than its current value, so it
     * reads the binding only when it needs it.
     */
    override val viewImpl by viewProperty { SpecificPromotionDialogViewImpl(::binding, imageUtils) }

    override fun getBinder(): SpecificPromotionDialogViewModel = viewModel

    override fun createView(): SpecificPromotionDialogViewImpl = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected only after the view exists, and each one is routed through
        // handleUiLabel.
        observeInFragment(getBinder().effects, ::handleUiLabel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        configureDialog(dialog)
        // The peek height is set in the show listener rather than here, so scrollView's height is
        // read after the sheet has been laid out.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    private fun handleUiLabel(label: DialogEffect) {
        when (label) {
            is DialogEffect.ShowError -> showMessage(label.error)
            is DialogEffect.Hide -> dismiss()
            DialogEffect.Show -> showErrorDialog()
        }
    }

    private fun expandBottomSheet(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).behavior.peekHeight = binding.scrollView.height
    }

    private fun showErrorDialog() {
        MessageDialog.Builder(requireContext())
            .setTitle(ResourceIds.error)
            .setMessage(ResourceIds.product_not_found)
            .setPositiveButton(ResourceIds.ok) {
                // OK does not dismiss directly; it emits Click through the view holder, so the
                // binder decides what happens next.
                viewImpl.emitEvent(UiEvent.Click)
            }
            .create()
            .show()
    }

    companion object {
        /**
         * The args stored here are read back by getInitialArgs when the view model is first
         * created.
         */
        fun newInstance(args: ObraVanDialogArgs): ObraVanDialogFragment =
            ObraVanDialogFragment().setInitialArgs(args)
    }
}
