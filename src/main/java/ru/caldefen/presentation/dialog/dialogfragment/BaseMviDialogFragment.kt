package ru.caldefen.presentation.dialog.dialogfragment

import android.content.DialogInterface
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import app.error2.ErrorInfo
import app.error2.toMessage
import ru.caldefen.mvi.BaseDialogFragment
import ru.caldefen.mvi.MviView

/**
 * Base for MVI dialogs shown as plain (centred) dialogs: each time the view is created, the binder
 * follows the view lifecycle and a fresh view is bound (BaseDialogFragment). Subclasses supply the binder and
 * the view through getBinder()/createView(), as on BaseMviBottomSheetDialogFragment.
 */
abstract class BaseMviDialogFragment<V : MviView<*, *>>(
    @LayoutRes contentLayoutId: Int
) : BaseDialogFragment<V>(contentLayoutId) {

    /**
     * Shows the dialog in the given fragment manager, tagged with the dialog's class name.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, javaClass.simpleName)
    }

    private var onCloseListener: (() -> Unit)? = null

    /**
     * Runs the listener each time the dialog is dismissed, whatever closed it.
     */
    fun setOnCloseListener(listener: () -> Unit) = apply { onCloseListener = listener }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCloseListener?.invoke()
    }

    protected fun closeDialog() {
        dismiss()
    }

    /**
     * Shows the error's message; an absent error shows nothing.
     */
    protected fun handleUiMessage(error: ErrorInfo?) {
        val message = error?.toMessage(requireContext()) ?: return
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
