package ru.caldefen.presentation.screen.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.error2.ErrorInfo
import app.navigation2.CommandRouter as ContainerRouter
import app.navigation2.RouterProvider
import app.ui.base.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import ru.caldefen.R

/**
 * Base for screens on a [BaseViewModel]: while the view exists, the view model's errors,
 * connectivity and authorization events are shown as snackbars and its loading state goes to
 * [setDialogVisible].
 */
abstract class BaseMvvmFragment<VM : BaseViewModel>(
    @LayoutRes contentLayoutId: Int
) : Fragment(contentLayoutId) {

    abstract val viewModel: VM

    /**
     * The router of the tab container that shows this screen, or the main screen's router for a
     * screen opened over the tabs.
     */
    @get:JvmName("getTabRouter")
    protected val router: ContainerRouter
        get() = ((parentFragment ?: requireActivity()) as RouterProvider).getRouter()

    /**
     * Shows or hides the loading indicator; screens without one ignore it.
     */
    open fun setDialogVisible(isVisible: Boolean) {
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { showError(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { setDialogVisible(it) }
        viewModel.connectivityEvents.observe(viewLifecycleOwner) {
            showErrorMessage(getString(R.string.check_internet_connection))
        }
        viewModel.events.observe(viewLifecycleOwner) {
            showErrorMessage(getString(R.string.unauthorized_error_message))
        }
    }

    /**
     * Empty messages are dropped.
     */
    protected fun showErrorMessage(message: String) {
        if (message.isNotEmpty()) {
            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun showError(error: ErrorInfo?) {
        val message = when (error) {
            is ErrorInfo.WithMessage -> error.toUiText().resolve(requireContext())
            is ErrorInfo.WithTitleAndMessage -> error.toMessageText().resolve(requireContext())
            is ErrorInfo.WarningInfo -> error.message
            null -> return
        }
        showErrorMessage(message)
    }
}
