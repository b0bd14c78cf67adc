/*
 * Backs the parent's setDialogVisible with one DefaultDialog, which is created from the fragment's
 * context on first use and reused afterwards.
 */
package ru.caldefen.presentation.screen.scangobase

import androidx.annotation.LayoutRes
import app.dialogs.DefaultDialog
import ru.caldefen.presentation.screen.base.BaseMvvmFragment
import app.ui.base.BaseViewModel

/**
 * Sets dialog for setDialogVisible method from [BaseMvvmFragment].
 */
abstract class BaseZalmeLiaMvvmFragment<VM : BaseViewModel>(@LayoutRes contentLayoutId: Int) :
    BaseMvvmFragment<VM>(contentLayoutId) {

    /**
     * requireContext() throws if this is first read while the fragment is detached.
     */
    private val zalmeLiaDialog by lazy { DefaultDialog(requireContext()) }

    override fun setDialogVisible(isVisible: Boolean) {
        if (isVisible) zalmeLiaDialog.show() else zalmeLiaDialog.dismiss()
    }

}
