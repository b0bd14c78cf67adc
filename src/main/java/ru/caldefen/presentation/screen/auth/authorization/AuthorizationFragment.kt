/*
 * Hosts the authorization screen: the view model is built from a per-screen dependency graph
 * seeded with the fragment's initial arguments, and the fragment renders the one-off effects it
 * emits. Once the view exists, onViewCreated subscribes handleUiLabel to viewModel.intents.
 * ShowMessage and ShowError effects go to the base class, while Idle opens a confirmation dialog
 * whose confirm action calls viewImpl.onSubmit. The dialog is kept in a field so onDestroyView can
 * dismiss it before the view goes away.
 */
package ru.caldefen.presentation.screen.auth.authorization

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.auth.state.AuthorizationStateProvider
import app.auth.state.ScreenEffect
import app.auth.state.AuthorizationView as AuthorizationViewImpl
import app.auth.state.AuthorizationViewModel
import app.auth.state.AuthorizationBuilder
import app.binding.PhoneAgreementBinding as FragmentAuthorizationBinding
import app.di2.LayoutIds
import app.dialogs.ConfirmDialog
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import javax.inject.Inject
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class AuthorizationFragment : Hilt_AuthorizationFragment<AuthorizationViewImpl>(LayoutIds.fragment_authorization) {
    @Inject
    lateinit var componentBuilder: AuthorizationBuilder

    /**
     * The factory lambda runs when viewModel is first read, so componentBuilder must already be
     * injected or the lateinit read throws. It reads the arguments stored by newInstance, builds
     * the component with them, and wraps the state exposed by the component's entry point.
     */
    override val viewModel: AuthorizationViewModel by ViewModelLazy(
        AuthorizationViewModel::class,
        { viewModelStore },
        {
            val args = getInitialArgs<AuthorizationArgs>()
            val component = componentBuilder.setArgs(args).build()
            val provider = EntryPoints.get(component, AuthorizationStateProvider::class.java)
            ViewModelFactory(provider.state)
        }
    )

    override val viewImpl: AuthorizationViewImpl by viewProperty { AuthorizationViewImpl(::binding) }

    private val binding: FragmentAuthorizationBinding by fragmentViewBinding(FragmentAuthorizationBinding::bind)

    /**
     * Holds the dialog from the latest showCancelDialog call so onDestroyView can reach it.
     */
    private var dialog: Dialog? = null

    private fun handleUiLabel(label: ScreenEffect) {
        // A ShowMessage whose message is null shows nothing.
        when (label) {
            is ScreenEffect.ShowMessage -> label.message?.let { showMessage(it) }
            is ScreenEffect.ShowError -> showError(label.error)
            ScreenEffect.Idle -> showCancelDialog()
        }
    }

    private fun showCancelDialog() {
        dialog = ConfirmDialog(requireContext()) { viewImpl.onSubmit() }
            .apply { show() }
    }

    override fun onDestroyView() {
        // Dismissing before super.onDestroyView keeps the dialog from staying on screen after its
        // view is torn down.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.intents, ::handleUiLabel)
    }

    companion object {
        fun newInstance(args: AuthorizationArgs): AuthorizationFragment = AuthorizationFragment().setInitialArgs(args)
    }
}
