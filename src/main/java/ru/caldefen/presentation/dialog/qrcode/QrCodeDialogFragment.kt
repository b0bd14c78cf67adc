/*
 * Shows a bottom-sheet dialog whose view model comes from a Hilt component built with the
 * QrCodeArgs stored by newInstance. The viewModels factory passes those args to componentBuilder,
 * builds the component and obtains the binder through QrCodeDialogBinderProvider. The view holder
 * gets imageUtils and a reference to the binding. Once the view exists, the fragment listens to
 * the binder's eventSubject and closes the dialog on either event.
 */
package ru.caldefen.presentation.dialog.qrcode

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.ui.getInitialArgs
import app.ui.setInitialArgs

import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import dagger.hilt.EntryPoints

import app.deeplink.QrCodeBitmapGenerator

import javax.inject.Inject

import app.di2.LayoutIds
import app.di2.TutorialIconRes
import app.binding.ProductCardBinding as DialogFragmentQrCodeBinding
import qrcodedialog.QrCodeDialogBinder as QrCodeViewModel
import qrcodedialog.QrCodeViewHolder as QrCodeDialogViewImpl
import qrcodedialog.QrCodeDialogBuilder as ComponentBuilder
import qrcodedialog.QrCodeDialogBinderProvider
import qrcodedialog.DialogEvent as UiLabel
import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty

import ui.binding.bottomSheetViewBinding

@AndroidEntryPoint
class QrCodeDialogFragment : Hilt_QrCodeDialogFragment<QrCodeDialogViewImpl>(LayoutIds.dialog_fragment_qr_code) {

    @Inject
    lateinit var imageUtils: QrCodeBitmapGenerator

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The factory lambda runs only on the first read of viewModel, so the args and the injected
     * componentBuilder are used at that point, not during construction.
     */
    override val viewModel: QrCodeViewModel by viewModels(
        factoryProducer = {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .withArgs(getInitialArgs<QrCodeArgs>())
                        .build(),
                    QrCodeDialogBinderProvider::class.java
                ).getBinder()
            )
        }
    )

    /**
     * Passing ::binding rather than its value lets the holder read the binding lazily, once the
     * bottom-sheet view has been bound.
     */
    override val viewImpl: QrCodeDialogViewImpl by viewProperty { QrCodeDialogViewImpl(imageUtils, ::binding) }

    private val binding: DialogFragmentQrCodeBinding by bottomSheetViewBinding(DialogFragmentQrCodeBinding::bind)

    override fun getBinder(): QrCodeViewModel = viewModel

    override fun createView(): QrCodeDialogViewImpl = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every event emitted by the binder is routed to handleUiLabel.
        observeInFragment(getBinder().eventSubject, ::handleUiLabel)
    }

    private fun handleUiLabel(event: UiLabel) {
        when (event) {
            UiLabel.PrimaryEvent -> dismissDialog()
            UiLabel.SecondaryEvent -> dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The design_bottom_sheet container is looked up only once the dialog is shown; if
        // findViewById returns null, the background stays unchanged.
        dialog.setOnShowListener { di -> di.setBottomSheetBackground(dialog) }
        // Touching outside the sheet does not cancel it, so closing is left to the binder's events
        // and other dismissal paths.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun DialogInterface.setBottomSheetBackground(dialog: BottomSheetDialog) {
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
            TutorialIconRes.bottom_sheet_background
        )
    }

    private fun dismissDialog() {
        dismiss()
    }

    companion object {
        /**
         * Stores the args on the new fragment so the view model factory can read them back with
         * getInitialArgs.
         */
        fun newInstance(args: QrCodeArgs): QrCodeDialogFragment =
            QrCodeDialogFragment().setInitialArgs(args)
    }
}
