/*
 * Hosts the password recovery verification screen: it builds its view model from a component set
 * up with the arguments that newInstance stored, attaches a view over the layout binding, and
 * reacts to labels with a message or an error dialog. Arguments flow from newInstance to
 * getInitialArgs, then through the injected builder and entry point to the view model factory. The
 * builder must be injected before the view model is first read, and onViewCreated is where that
 * first read happens.
 */
package ru.caldefen.presentation.screen.passwordrecoveryverification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.dialogs.CustomMessageDialog.MessageDialogBuilder
import app.binding.PhoneEntryBinding as FragmentPasswordRecoveryVerificationBinding
import app.passwordrecovery.verification2.PasswordRecoveryVerificationBuilder as ComponentBuilder
import app.passwordrecovery.verification2.PasswordRecoveryVerificationDependencies
import app.passwordrecovery.verification2.PasswordRecoveryVerificationViewModel
import app.passwordrecovery.verification2.UiEvent
import app.passwordrecovery.verification2.UiLabel
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.EntryPoints
import javax.inject.Inject
import ru.caldefen.R
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

@AndroidEntryPoint
class PasswordRecoveryVerificationFragment :
    Hilt_PasswordRecoveryVerificationFragment<PasswordRecoveryVerificationViewImpl>(R.layout.fragment_password_recovery_verification) {

    /**
     * Read inside the view model factory lambda, so it has to be set before viewModel is first
     * accessed.
     */
    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The factory lambda runs only when the fragment's viewModelStore holds no instance yet, so
     * the component is built at most once per store.
     */
    override val viewModel: PasswordRecoveryVerificationViewModel by ViewModelLazy(
        PasswordRecoveryVerificationViewModel::class,
        { viewModelStore },
        {
            // Builds a component from the stored arguments, then takes its view model provider
            // through the PasswordRecoveryVerificationDependencies entry point.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.withArgs(getInitialArgs<PasswordRecoveryVerificationArgs>())
                        .build(),
                    PasswordRecoveryVerificationDependencies::class.java,
                ).viewModelProvider
            )
        },
    )

    override val viewImpl by viewProperty {
        // A reference to binding is passed, not its value, so the view reads the binding when it
        // needs it rather than at construction.
        PasswordRecoveryVerificationViewImpl(::binding)
    }

    private val binding by fragmentViewBinding(FragmentPasswordRecoveryVerificationBinding::bind)

    companion object {
        // Stores the arguments on the fragment so getInitialArgs can read them back when the view
        // model is created.
        fun newInstance(args: PasswordRecoveryVerificationArgs): PasswordRecoveryVerificationFragment {
            return PasswordRecoveryVerificationFragment()
                .setInitialArgs(args)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first access to viewModel, after super, so the component and view model are
        // created here.
        observeInFragment(
            subject = viewModel.viewState,
            onChanged = ::handleUiLabel,
        )
    }

    private fun handleUiLabel(label: UiLabel) {
        when (label) {
            is UiLabel.Finished -> {
                showMessage(R.string.password_recovery_finished)
            }

            is UiLabel.ShowError -> {
                showResetErrorDialog()
            }
        }
    }

    private fun showResetErrorDialog() {
        // A new dialog is built and shown on each ShowError label.
        MessageDialogBuilder(requireContext(), false)
            .setTitleId(R.string.error)
            .setMessageId(R.string.error_on_reset_password)
            .addSecondaryButton(R.string.cancel)
            .addPrimaryButton(
                text = R.string.call_caption,
                // Calling support ends the recovery through the store's Continue.
                listener = { viewImpl.emitEvent(UiEvent.Continue) },
            )
            .create()
            .show()
    }

}
