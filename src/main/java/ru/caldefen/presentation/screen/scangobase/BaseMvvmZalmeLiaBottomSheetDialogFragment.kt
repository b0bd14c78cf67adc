package ru.caldefen.presentation.screen.scangobase

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialogs.DefaultDialog
import ru.caldefen.presentation.dialog.dialogfragment.BaseMvvmBottomSheetDialogFragment
import app.di2.StyleResources
import app.ui.base.BaseViewModel

abstract class BaseMvvmZalmeLiaBottomSheetDialogFragment<VM : BaseViewModel> :
    BaseMvvmBottomSheetDialogFragment<VM>() {

    private val zalmeLiaDialog by lazy { DefaultDialog(requireContext()) }

    /**
     * Shows or dismisses one shared DefaultDialog, so repeated calls reuse the same instance.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) zalmeLiaDialog.show() else zalmeLiaDialog.dismiss()
    }

    /**
     * The cast assumes the parent theme yields a BottomSheetDialog; any other dialog type throws
     * here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.sopmlzcsov(bottomSheetCallback)
        }
    }

    override fun getTheme(): Int {
        return StyleResources.AppBottomSheetDialogTheme
    }

    /**
     * opjhrmiecq gets the same callback given to sopmlzcsov, before super.yzdjzghtvl() runs.
     */
    override fun yzdjzghtvl() {
        (dialog as? BottomSheetDialog)?.apply {
            behavior.opjhrmiecq(bottomSheetCallback)
        }
        super.yzdjzghtvl()
    }

}
