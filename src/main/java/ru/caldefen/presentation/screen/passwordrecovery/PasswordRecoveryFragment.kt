/*
 * Hosts the password recovery screen: it builds its view model from an injected component and the
 * screen arguments, then sends SMS codes into it. Codes arrive either through onActivityResult
 * with request code 2 or through a broadcast receiver that calls onCodeReceived. Both paths emit
 * OnSmsMessageRetrieved through viewImpl. The receiver is only registered between onResume and
 * onPause. Effects from the view model are observed once the view exists and become an error, a
 * filled code field, or a dialog.
 */
package ru.caldefen.presentation.screen.passwordrecovery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import ui.binding.fragmentViewBinding
import app.bridge.DeepLinkHandler
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.CustomMessageDialog
import app.feature.passwordrecovery.PasswordRecoveryBinder as PasswordRecoveryViewModel
import app.feature.passwordrecovery.PasswordRecoveryEffect
import app.feature.passwordrecovery.PasswordRecoveryIntent
import app.feature.passwordrecovery.PasswordRecoveryView as PasswordRecoveryViewImpl
import passwordrecovery.PasswordRecoveryComponentBuilder as ComponentBuilder
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.binding.ChangePasswordBinding as FragmentPasswordRecoveryBinding
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import sms.receiver.SmsBroadcastReceiver
import sms.receiver.SmsCodeListener
import app.sync.AuthCallback

@AndroidEntryPoint
class PasswordRecoveryFragment :
    Hilt_PasswordRecoveryFragment(LayoutIds.fragment_password_recovery), SmsCodeListener {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override val viewModel: PasswordRecoveryViewModel by ViewModelLazy(
        PasswordRecoveryViewModel::class,
        { viewModelStore },
        {
            // This runs lazily on first viewModel access and reads the arguments stored by
            // newInstance through setInitialArgs.
            val component = componentBuilder
                .withArgs(getInitialArgs<PasswordRecoveryArgs>())
                .build()
            // The factory receives the provider exposed by the FavoritesController entry point of
            // the component just built.
            ViewModelFactory(
                EntryPoints.get(component, FavoritesController::class.java)
                    .provider(),
            )
        },
    )

    override val viewImpl: PasswordRecoveryViewImpl by viewProperty { PasswordRecoveryViewImpl(::binding) }

    private val binding by fragmentViewBinding(FragmentPasswordRecoveryBinding::bind)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reading the message was successful and its contents are in the Intent.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // extractData can return null; orEmpty turns that into an empty string so the intent
            // is still emitted.
            val message = smsRetrievedUtils.extractData(data)
            viewImpl.emitEvent(PasswordRecoveryIntent.OnSmsMessageRetrieved(message.orEmpty()))
        }
    }

    @Inject
    lateinit var smsRetrievedUtils: DeepLinkHandler

    @Inject
    lateinit var logger: AuthCallback

    /**
     * The receiver is created once, after injection, and receives the fragment as its
     * SmsCodeListener through a WeakReference.
     */
    private val smsReceiver by lazy { SmsBroadcastReceiver(smsRetrievedUtils, logger, WeakReference(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so it precedes the receiver registration in onResume.
        smsRetrievedUtils.register(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Only senders holding the given permission can deliver to this receiver. Every
        // registration here must be matched by the unregister in onPause.
        requireActivity().registerReceiver(
            smsReceiver, smsRetrievedUtils.getIntentFilter(), "com.google.android.gms.auth.api.phone.permission.SEND", null
        )
    }

    override fun onPause() {
        // Unregistering before super.onPause keeps the registrations balanced across each resume
        // and pause cycle.
        requireActivity().unregisterReceiver(smsReceiver)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed only after the view exists, because the handler writes into
        // binding.
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: PasswordRecoveryEffect) {
        when (uiLabel) {
            is PasswordRecoveryEffect.ShowError -> showError(uiLabel.error)
            is PasswordRecoveryEffect.SetSmsCode -> viewImpl.setSmsCodeWithoutListener(
                binding, uiLabel.smsCode
            )

            // The dialog offers cancel and call buttons. Only the primary call button emits Back.
            PasswordRecoveryEffect.Reset -> CustomMessageDialog.MessageDialogBuilder(
                requireContext(),
                false
            )
                .setTitleId(ResourceIds.error)
                .setMessageId(ResourceIds.error_on_auth_message)
                .addSecondaryButton(ResourceIds.cancel)
                .addPrimaryButton(ResourceIds.call_caption) {
                    viewImpl.emitEvent(PasswordRecoveryIntent.Back)
                }
                .create()
                .show()
        }
    }

    override fun onCodeReceived(msg: String) {
        viewImpl.emitEvent(PasswordRecoveryIntent.OnSmsMessageRetrieved(msg))
    }

    companion object {
        /**
         * These arguments are what the view model factory reads when the component is built.
         */
        fun newInstance(args: PasswordRecoveryArgs) = PasswordRecoveryFragment().setInitialArgs(args)
    }
}
