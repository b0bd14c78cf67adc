/*
 * Hosts the login screen the same way: the view model comes from a component built with the
 * fragment's initial LoginArgs, and handleUiLabel renders the LoginEffect values it emits on
 * viewModel.events. ShowMessage and ShowError go to the base class, while NavigateBack opens an
 * error dialog whose primary button sends LoginEvent.DismissClicked through viewImpl. Each
 * dialog's dismiss function is recorded in errorDialogDismissers, and onDestroyView drains that
 * list so no dialog is left open once the view is torn down.
 */
package ru.caldefen.presentation.screen.auth.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.LoginBinding as FragmentLoginBinding
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.dialogs.CustomMessageDialog
import app.login.state.LoginComponentBuilder
import app.login.state.LoginEvent
import app.login.state.LoginComponentProvider as LoginStateProvider
import app.login.state.LoginEffect
import app.login.state.LoginPresenter as LoginViewImpl
import app.login.state.LoginViewModel
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import javax.inject.Inject
import ru.caldefen.domain.feature.auth.login.store.LoginArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class LoginFragment : Hilt_LoginFragment<LoginViewImpl>(LayoutIds.fragment_login) {

    @Inject
    lateinit var componentBuilder: LoginComponentBuilder

    /**
     * Runs on the first read of viewModel and needs componentBuilder already injected. The
     * arguments stored by newInstance seed the component, and its entry point supplies what the
     * factory wraps.
     */
    override val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        { viewModelStore },
        {
            val args = getInitialArgs<LoginArgs>()
            val component = componentBuilder.withArgs(args).build()
            val provider = EntryPoints.get(component, LoginStateProvider::class.java)
            ViewModelFactory(provider.component)
        }
    )

    override val viewImpl: LoginViewImpl by viewProperty { LoginViewImpl(::binding) }

    private val binding: FragmentLoginBinding by fragmentViewBinding(FragmentLoginBinding::bind)

    /**
     * Gains one entry for each dialog shown and is emptied only in onDestroyView.
     */
    private val errorDialogDismissers = mutableListOf<() -> Unit>()

    private fun handleUiLabel(label: LoginEffect) {
        when (label) {
            is LoginEffect.ShowMessage -> label.message?.let { showMessage(it) }
            is LoginEffect.ShowError -> showError(label.error)
            LoginEffect.NavigateBack -> showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        // The second Builder argument is false; each NavigateBack label shows a new dialog, and each
        // shown dialog is dismissed in onDestroyView.
        val dialog = CustomMessageDialog.MessageDialogBuilder(requireContext(), false)
            .setTitleId(ResourceIds.error)
            .setMessageId(ResourceIds.error_on_auth_message)
            .addSecondaryButton(ResourceIds.cancel)
            .addPrimaryButton(ResourceIds.call_caption) {
                // Only the primary button emits an event here, because the secondary cancel button
                // is given no handler.
                viewImpl.emitEvent(LoginEvent.DismissClicked)
            }
            .create()
        errorDialogDismissers.add(dialog::dismiss)
        dialog.show()
    }

    override fun onDestroyView() {
        errorDialogDismissers.forEach { it.invoke() }
        // Clearing after the calls means a view recreated later does not dismiss the same dialogs
        // again.
        errorDialogDismissers.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.events, ::handleUiLabel)
    }

    companion object {
        /**
         * setInitialArgs stores args in the fragment so getInitialArgs can read them when the view
         * model is first created.
         */
        fun newInstance(args: LoginArgs?): LoginFragment = LoginFragment().setInitialArgs(args)
    }
}
