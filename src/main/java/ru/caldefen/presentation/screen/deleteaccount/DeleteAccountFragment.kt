/*
 * Runs the SMS-code screen for account deletion and sends every SMS text it obtains to the view as
 * OnSmsMessageRetrieved. Text arrives by two paths: onActivityResult for request code 2, or
 * onCodeReceived from the broadcast receiver. View-model effects come back through handleUiLabel.
 * They show an error, fill in the code, or restart retrieval. The receiver is registered in
 * onStart and unregistered in onStop, so it only listens while the fragment is started.
 */
package ru.caldefen.presentation.screen.deleteaccount

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.bridge.DeepLinkHandler
import app.sync.AuthCallback
import androidx.fragment.app.Fragment
import app.binding.DeleteAccountVerificationBinding as FragmentDeleteAccountBinding
import app.dialog2.DeleteAccountBinder as DeleteAccountViewModel
import app.dialog2.PhoneVerificationEffect
import app.dialog2.PhoneVerificationEvent as VerificationEvent
import app.dialog2.SmsCodeView as DeleteAccountViewImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider
import ru.caldefen.R
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.ext.setAdjustResize
import sms.receiver.SmsBroadcastReceiver
import sms.receiver.SmsCodeListener
import ui.binding.fragmentViewBinding
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class DeleteAccountFragment :
    Hilt_DeleteAccountFragment<DeleteAccountViewImpl>(R.layout.fragment_delete_account),
    SmsCodeListener {

    @Inject lateinit var binderProvider: Provider<DeleteAccountViewModel>

    @Inject lateinit var smsRetrievedUtils: DeepLinkHandler

    @Inject lateinit var logger: AuthCallback

    override val viewModel: DeleteAccountViewModel by viewModels { ViewModelFactory(binderProvider) }

    override val viewImpl: DeleteAccountViewImpl by viewProperty { DeleteAccountViewImpl(::binding) }

    private val binding by fragmentViewBinding(
        FragmentDeleteAccountBinding::bind,
    )

    /**
     * Lazy keeps one receiver per fragment, so onStop unregisters the same object onStart
     * registered. The weak reference stops the receiver from keeping the fragment alive.
     */
    private val broadcastReceiver by lazy { SmsBroadcastReceiver(smsRetrievedUtils, logger, WeakReference<Fragment>(this)) }

    /**
     * The when is exhaustive over the three effects, so a new effect type will not compile until
     * it is handled here.
     */
    private fun handleUiLabel(label: PhoneVerificationEffect) = when (label) {
        is PhoneVerificationEffect.ShowError -> showError(label.error)
        is PhoneVerificationEffect.SmsCode -> viewImpl.setSmsCode(binding, label.smsCode)
        is PhoneVerificationEffect.Dismiss -> startSmsRetrieval()
    }

    private fun startSmsRetrieval() = smsRetrievedUtils.register(requireActivity())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 2 with RESULT_OK and non-null data is handled; anything else is
        // ignored.
        when (requestCode) {
            2 -> {
                if ((resultCode == RESULT_OK) && (data != null)) {
                    // A null extraction becomes an empty string, so the event is still emitted.
                    val message = smsRetrievedUtils.extractData(data).orEmpty()
                    viewImpl.emitEvent(VerificationEvent.OnSmsMessageRetrieved(message))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAdjustResize()
    }

    override fun onStart() {
        super.onStart()
        // The broadcast permission limits delivery to senders holding that permission.
        requireActivity().registerReceiver(
            broadcastReceiver,
            smsRetrievedUtils.getIntentFilter(),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null,
        )
    }

    override fun onStop() {
        // Runs before super.onStop to balance the onStart registration; unregistering a receiver
        // that was never registered throws.
        requireActivity().unregisterReceiver(broadcastReceiver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribed after the view exists because the SmsCode effect writes into the binding.
        observeInFragment(viewModel.events, ::handleUiLabel)
    }

    override fun onCodeReceived(msg: String) {
        viewImpl.emitEvent(VerificationEvent.OnSmsMessageRetrieved(msg))
    }

    companion object {

        fun newInstance() = DeleteAccountFragment()
    }
}
