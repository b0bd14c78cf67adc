package ru.caldefen.presentation.dialog.dialogfragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import app.error2.ErrorInfo
import ru.caldefen.mvi.MviLifecycleObserver
import ru.caldefen.mvi.MviView
import ru.caldefen.mvi.MviViewModel

/**
 * Base for MVI dialogs shown as plain (centred) dialogs: each time the view is created, the binder
 * follows the view lifecycle and a fresh view is bound. Subclasses supply the binder and the view
 * through getBinder()/createView(), as on BaseMviBottomSheetDialogFragment.
 */
abstract class BaseMviDialogFragment<V : MviView<*, *>>(
    @LayoutRes contentLayoutId: Int
) : DialogFragment(contentLayoutId) {

    abstract fun getBinder(): MviViewModel<V>

    abstract fun createView(): V

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MviLifecycleObserver(getBinder(), viewLifecycleOwner)
        getBinder().bindView(createView())
    }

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
        val message = when (error) {
            is ErrorInfo.WithMessage -> error.toUiText().resolve(requireContext())
            is ErrorInfo.WithTitleAndMessage -> error.toMessageText().resolve(requireContext())
            is ErrorInfo.WarningInfo -> error.message
            null -> return
        }
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
