package ru.caldefen.presentation.screen.auth.authorization

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.auth.state.AuthorizationStateProvider
import app.auth.state.AuthorizationView
import app.auth.state.AuthorizationViewImpl
import app.auth.state.AuthorizationViewModel
import app.auth.state.ScreenComponent
import app.binding.FragmentAuthorizationBinding
import app.di2.LayoutIds
import app.dialogs.ConfirmDialog
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import di.ComponentFactory
import javax.inject.Inject
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class AuthorizationFragment : Hilt_AuthorizationFragment(LayoutIds.fragment_authorization) {
    @Inject
    lateinit var componentBuilder: ScreenComponent

    /**
     * The factory lambda runs only when the store has no AuthorizationViewModel yet, so the
     * component is built from the initial args once per store, not on every view recreation.
     */
    override val viewModel: AuthorizationViewModel by ViewModelLazy(
        AuthorizationViewModel::class,
        { viewModelStore },
        {
            // Args are read from what newInstance stored through setInitialArgs; build this
            // fragment only through newInstance.
            val args = getInitialArgs<AuthorizationArgs>()
            val component = componentBuilder.authorization(args).build()
            val provider = ComponentFactory.get(component, AuthorizationStateProvider::class.java)
            ViewModelFactory(provider.get())
        }
    )

    override val viewImpl: AuthorizationViewImpl by viewProperty { AuthorizationViewImpl(::binding) }

    private val binding: FragmentAuthorizationBinding by fragmentViewBinding(FragmentAuthorizationBinding::bind)

    /**
     * Holds the shown confirm dialog so it can be dismissed with the view; the dialog holds the
     * fragment context.
     */
    private var dialog: Dialog? = null

    private fun handleUiLabel(label: AuthorizationView.UiLabel) {
        when (label) {
            is AuthorizationView.UiLabel.ShowMessage -> showMessage(label.messageEvent)
            is AuthorizationView.UiLabel.ShowError -> showError(label.errorEvent)
            // An Idle label opens the confirm dialog, and confirming calls viewImpl.onSubmit().
            AuthorizationView.UiLabel.Idle -> showCancelDialog()
        }
    }

    private fun showCancelDialog() {
        // Each Idle label replaces the reference, so only the most recently shown dialog is
        // dismissed in onDestroyView.
        dialog = ConfirmDialog(requireContext()) { viewImpl.onSubmit() }
            .apply { show() }
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not outlive the view whose binding its
        // callback reaches.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.uiLabels(), ::handleUiLabel)
    }

    companion object {
        fun newInstance(args: AuthorizationArgs): AuthorizationFragment = setInitialArgs(AuthorizationFragment(), args)
    }
}
