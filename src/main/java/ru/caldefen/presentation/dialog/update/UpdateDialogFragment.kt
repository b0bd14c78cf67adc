/*
 * Hosts a dialog that cannot be cancelled and whose sheet is configured as non-hideable. It
 * renders an UpdateInfo view model through a view holder that also receives a QR code bitmap
 * generator. The model comes from ViewModelLazy with a ViewModelFactory wrapping the injected
 * provider, and getBinder returns that same instance. When the dialog is shown, its sheet view
 * gets a background resource and a height adjustment.
 */
package ru.caldefen.presentation.dialog.update

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.deeplink.QrCodeBitmapGenerator
import javax.inject.Inject
import javax.inject.Provider
import app.di2.LayoutIds
import app.di2.TutorialIconRes
import app.binding.QrCardBinding as FragmentUpdateBinding
import ru.caldefen.mvi.MviView
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.util.configureNonHideable
import ui.binding.bottomSheetViewBinding
import ui.qrcard.QrCardViewHolder as UpdateDialogViewImpl
import ui.qrcard.DialogUiModel
import ui.qrcard.UpdateDialogEvent
import ui.qrcard.UpdateInfo

class UpdateDialogFragment : Hilt_UpdateDialogFragment<MviView<in DialogUiModel, out UpdateDialogEvent>>(LayoutIds.fragment_update) {

    @Inject
    lateinit var binderProvider: Provider<UpdateInfo>

    @Inject
    lateinit var imageUtils: QrCodeBitmapGenerator

    /**
     * ViewModelProvider only asks the factory for a model when viewModelStore holds no UpdateInfo,
     * so an existing model is reused while its store lives.
     */
    override val viewModel by ViewModelLazy(UpdateInfo::class, { viewModelStore }, { ViewModelFactory(binderProvider) })

    override val viewImpl: UpdateDialogViewImpl by viewProperty {
        UpdateDialogViewImpl(
            binding = this::binding,
            imageUtils = imageUtils
        )
    }

    private val binding by bottomSheetViewBinding(FragmentUpdateBinding::bind)

    override fun getBinder(): UpdateInfo = viewModel

    override val mviView: UpdateDialogViewImpl
        get() = viewImpl

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the superclass to create a BottomSheetDialog; any other Dialog type
        // throws ClassCastException here.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.configureNonHideable()
        // Styling waits until the dialog is shown; if the sheet view is not found, both the
        // background and fixHeight are skipped.
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.apply {
                setBackgroundResource(TutorialIconRes.bottom_sheet_background)
                fixHeight(this)
            }
        }
        return bottomSheetDialog

    }

    companion object {
        fun newInstance(): UpdateDialogFragment {
            return UpdateDialogFragment().apply {
                // Stops back presses and outside taps from cancelling the dialog, which
                // complements configureNonHideable in onCreateDialog.
                isCancelable = false
            }
        }
    }
}
