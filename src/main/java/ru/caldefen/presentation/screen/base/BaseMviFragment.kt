package ru.caldefen.presentation.screen.base

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.doOnAttach
import com.google.android.material.snackbar.Snackbar
import app.error2.ErrorInfo
import app.error2.toMessage
import app.navigation2.CommandRouter as ContainerRouter
import app.navigation2.RouterProvider
import ru.caldefen.mvi.BaseFragment
import ru.caldefen.mvi.MviView
import ru.caldefen.mvi.MviViewModel

/**
 * Base for MVI screens: each time the view is created, the view model follows the view lifecycle
 * and a fresh view is bound to it. Subclasses supply both through the viewModel and viewImpl
 * properties or through providerViewModel()/provideViewImpl(); each default reads the property.
 */
abstract class BaseMviFragment<V : MviView<*, *>>(
    @LayoutRes contentLayoutId: Int
) : BaseFragment<V>(contentLayoutId) {

    open val viewModel: MviViewModel<V>? get() = null

    open val viewImpl: V? get() = null

    /** The router of the container that shows this screen: the tab's, else the activity's. */
    protected val router: ContainerRouter
        get() = ((parentFragment as? RouterProvider) ?: (requireActivity() as RouterProvider)).getRouter()

    open fun providerViewModel(): MviViewModel<V> = viewModel!!

    open fun provideViewImpl(): V = viewImpl!!

    override fun getBinder(): MviViewModel<V> = providerViewModel()

    override fun createView(): V = provideViewImpl()

    /** Shows [message] under the screen; one that comes while the view is detached (a stopped screen) shows once it is attached. */
    protected fun showMessage(message: CharSequence) {
        requireView().doOnAttach { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    protected fun showMessage(@StringRes messageRes: Int) {
        showMessage(getString(messageRes))
    }

    /**
     * Shows the error's message; an absent error shows nothing.
     */
    protected fun showError(error: ErrorInfo?) {
        val message = error?.toMessage(requireContext()) ?: return
        showMessage(message)
    }
}
