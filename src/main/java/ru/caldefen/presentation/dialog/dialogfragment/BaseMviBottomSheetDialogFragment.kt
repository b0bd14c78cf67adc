package ru.caldefen.presentation.dialog.dialogfragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import app.error2.ErrorInfo
import app.error2.toMessage
import ru.caldefen.mvi.FixedBottomSheetFragment
import ru.caldefen.mvi.MviLifecycleObserver
import ru.caldefen.mvi.MviView
import ru.caldefen.mvi.MviViewModel

/**
 * Base for MVI bottom-sheet dialogs: each time the view is created, the binder follows the view
 * lifecycle and a fresh view is bound. Subclasses supply the binder and the view either through
 * getBinder()/createView() or through the viewModel and viewImpl (or mviView) properties; each
 * default reads the next. There is no binder property: seen through the Java Hilt_ classes it
 * would hide getBinder() from the Kotlin subclasses.
 */
abstract class BaseMviBottomSheetDialogFragment<V : MviView<*, *>>(
    @LayoutRes contentLayoutId: Int
) : BottomSheetDialogFragment(contentLayoutId) {

    open val viewModel: MviViewModel<V>? get() = null

    open val mviView: V? get() = null

    open val viewImpl: V? get() = mviView

    open fun getBinder(): MviViewModel<V> = viewModel!!

    open fun createView(): V = viewImpl!!

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MviLifecycleObserver(getBinder(), viewLifecycleOwner)
        getBinder().bindView(createView())
    }

    /**
     * Opens the sheet expanded, skips the collapsed state and dismisses the dialog once the sheet
     * collapses.
     */
    protected fun configureDialog(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isHideable = true
        dialog.behavior.skipCollapsed = true
        dialog.behavior.addBottomSheetCallback(FixedBottomSheetFragment.DismissOnHideCallback(dialog))
    }

    /**
     * Opens the sheet expanded and keeps it there: it can be neither dragged nor swiped away.
     */
    protected fun configureNonHideable(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isHideable = false
        dialog.behavior.isDraggable = false
    }

    /**
     * Stretches the sheet to the full height of its parent.
     */
    protected fun fixHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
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

    protected fun showMessage(message: CharSequence) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Shows the error's message; an absent error shows nothing.
     */
    protected fun showMessage(error: ErrorInfo?) {
        val message = error?.toMessage(requireContext()) ?: return
        showMessage(message)
    }
}
