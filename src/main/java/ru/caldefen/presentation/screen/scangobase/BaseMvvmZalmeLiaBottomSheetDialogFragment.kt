/*
 * Base bottom sheet for MVVM screens that ties the sheet's hidden state to dismissing the
 * fragment. onCreateDialog casts the parent's dialog to BottomSheetDialog and registers one
 * callback on its behavior; onDestroyView unregisters that same instance. Loading visibility is
 * shown through one lazily built DefaultDialog, and the theme is fixed to
 * StyleResources.AppBottomSheetDialogTheme.
 */
package ru.caldefen.presentation.screen.scangobase

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialogs.DefaultDialog
import ru.caldefen.presentation.dialog.dialogfragment.BaseMvvmBottomSheetDialogFragment
import app.di2.StyleResources
import app.ui.base.BaseViewModel

abstract class BaseMvvmZalmeLiaBottomSheetDialogFragment<VM : BaseViewModel> :
    BaseMvvmBottomSheetDialogFragment<VM>() {

    /**
     * Built on first access, so requireContext() throws if that first access happens while the
     * fragment is not attached.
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

    /**
     * Even a first call with false creates the DefaultDialog before dismissing it.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) zalmeLiaDialog.show() else zalmeLiaDialog.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // The cast throws ClassCastException if the parent ever returns a dialog that is not a
        // BottomSheetDialog.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    override fun getTheme(): Int {
        return StyleResources.AppBottomSheetDialogTheme
    }

    /**
     * removeBottomSheetCallback gets the same callback given to addBottomSheetCallback, before super.onDestroyView() runs.
     */
    override fun onDestroyView() {
        (dialog as? BottomSheetDialog)?.apply {
            behavior.removeBottomSheetCallback(bottomSheetCallback)
        }
        super.onDestroyView()
    }

}
