package ru.caldefen.presentation.screen.scangobase

import android.os.Bundle
import androidx.annotation.LayoutRes
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialogs.DefaultDialog
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment

/**
 * Scan&Go bottom sheet base for MVI views; it pairs the callback passed to addBottomSheetCallback on dialog
 * creation with removeBottomSheetCallback in onDestroyView.
 */
abstract class BaseMviZalmeLiaBottomSheetDialogFragment<V : MviView<*, *>>(
    @LayoutRes contentLayoutId: Int
) : BaseMviBottomSheetDialogFragment<V>(contentLayoutId) {

    /**
     * Lazy because requireContext() throws before the fragment is attached.
     */
    private val zalmeLiaDialog by lazy { DefaultDialog(requireContext()) }

    /**
     * Dismisses the dialog once its sheet is swiped away.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    /**
     * The safe cast skips removeBottomSheetCallback when no BottomSheetDialog exists; super runs last, after that
     * call.
     */
    override fun onDestroyView() {
        (dialog as? BottomSheetDialog)?.apply {
            behavior.removeBottomSheetCallback(bottomSheetCallback)
        }
        super.onDestroyView()
    }

}
