/*
 * Bottom sheet dialog base that inflates a given layout, opens the sheet expanded and hideable,
 * and dismisses the dialog once the sheet reaches the collapsed state. onCreateDialog sets up the
 * behavior and a show listener; only at show time, and only if isHeightFixed returns true, is the
 * sheet container stretched to the parent height. Subclasses tune it through isHeightFixed,
 * isSkipCollapsed and getLayoutId.
 */
package ru.caldefen.mvi

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet fragment whose dialog dismisses itself as soon as the sheet reaches the collapsed state.
 * The sheet can optionally be stretched to the full parent height when shown.
 */
abstract class FixedBottomSheetFragment(
    @LayoutRes private val layoutId: Int
) : BottomSheetDialogFragment() {

    /**
     * Whether the sheet view is stretched to the full parent height when the dialog is shown.
     */
    protected open fun isHeightFixed(): Boolean = false

    /**
     * Passed to the behavior's skipCollapsed flag, so by default a hideable sheet goes straight
     * from expanded to hidden.
     */
    protected open fun isSkipCollapsed(): Boolean = true

    @LayoutRes
    open fun getLayoutId(): Int = layoutId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(getLayoutId(), container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        configureDialog(dialog)
        // Stretching waits until the dialog is shown, when its content and sheet container exist.
        dialog.setOnShowListener { di -> fixHeightOnShow(dialog, this@FixedBottomSheetFragment, di) }
        return dialog
    }

    private fun configureDialog(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isHideable = true
        dialog.behavior.skipCollapsed = isSkipCollapsed()
        dialog.behavior.addBottomSheetCallback(DismissOnHideCallback(dialog))
    }

    private fun fixHeightOnShow(
        dialog: BottomSheetDialog,
        fragment: FixedBottomSheetFragment,
        di: DialogInterface
    ) {
        // The Material layout's sheet container; a null result simply skips the stretch.
        val view = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (fragment.isHeightFixed() && view != null) {
            fixHeight(view)
        }
    }

    private fun fixHeight(view: View) {
        val layoutParams = view.layoutParams
        // Assigning the params back through the setter, rather than only changing them, makes the
        // view request a new layout.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }


    class DismissOnHideCallback(private val dialog: BottomSheetDialog) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Reaching collapsed, for example after a drag down when skipCollapsed is false,
            // closes the dialog.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                dialog.dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

    }
}
