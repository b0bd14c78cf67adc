package ru.caldefen.presentation.dialog.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import app.error2.ErrorInfo
import app.error2.toMessage
import app.ui.base.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

/**
 * Base for bottom-sheet dialogs on a [BaseViewModel]: the subclass names its layout and view
 * model; the view model's errors are shown and its loading flag reaches [setLoadingVisible].
 */
abstract class BaseMvvmBottomSheetDialogFragment<VM : BaseViewModel> : BottomSheetDialogFragment() {

    abstract val viewModel: VM

    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    open fun setLoadingVisible(isVisible: Boolean) {
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { showError(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { setLoadingVisible(it) }
    }

    /**
     * Hands each value the live data emits to [onChanged] while the dialog's view exists.
     */
    protected fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { onChanged(it) }
    }

    protected fun showError(error: ErrorInfo?) {
        val message = error?.toMessage(requireContext()) ?: return
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
