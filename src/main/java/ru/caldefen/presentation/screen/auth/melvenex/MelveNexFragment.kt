/*
 * Fills the code from an incoming SMS in three steps: NavigateNext starts listening, the receiver
 * picks up the broadcast and launches the consent screen from its extras, and the launcher's
 * result becomes an event on the view. The binder comes from a component built with the args that
 * newInstance stored. The receiver is registered only while the view exists.
 */
package ru.caldefen.presentation.screen.auth.melvenex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import app.binding.SmsCodeBinding
import app.di2.LayoutIds
import app.review.SmsRetrieverHelper
import app.smsverify.ComponentBuilder
import app.smsverify.MelveNexBinder
import app.smsverify.MelveNexComponent
import app.smsverify.MelveNexViewImpl
import app.smsverify.SmsVerificationEffect
import app.smsverify.SmsVerificationEvent
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

/**
 * SMS-code screen of the sign-in flow. Before each code request the binder sends NavigateNext,
 * and the screen then asks to read the incoming SMS, which goes to the store as
 * OnSmsMessageRetrieved.
 */
@AndroidEntryPoint
class MelveNexFragment : Hilt_MelveNexFragment<MelveNexViewImpl>(LayoutIds.fragment_melve_nex) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override val viewModel: MelveNexBinder by ViewModelLazy(
        MelveNexBinder::class,
        { viewModelStore },
        {
            val component = componentBuilder.withArgs(getInitialArgs<MelveNexArgs>()).build()
            ViewModelFactory(EntryPoints.get(component, MelveNexComponent::class.java).componentProvider)
        }
    )

    override val viewImpl: MelveNexViewImpl by viewProperty { MelveNexViewImpl(::binding) }

    private val binding: SmsCodeBinding by fragmentViewBinding(SmsCodeBinding::bind)

    private val smsRetriever = SmsRetrieverHelper()

    /**
     * Registered in a field initializer because the activity result API requires registration
     * before the fragment is created; the result is emitted as a view event, which reaches the
     * store as OnSmsMessageRetrieved.
     */
    private val consentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewImpl.emitEvent(SmsVerificationEvent.OnSmsMessageRetrieved(smsRetriever.extractData(it.data)))
    }

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts the helper does not recognise are ignored.
            if (smsRetriever.canHandle(intent)) {
                // When no consent intent can be built from the extras, nothing is launched.
                smsRetriever.createIntent(intent?.extras)?.let { consentLauncher.launch(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver is exported so the broadcast can come from outside the app, but only
        // senders holding the given permission can reach it; with a null handler, onReceive runs
        // on the main thread.
        ContextCompat.registerReceiver(
            requireContext(),
            smsReceiver,
            smsRetriever.getIntentFilter(),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        observeInFragment(viewModel.events, ::handleEffect)
    }

    override fun onDestroyView() {
        // Unregistering here matches the registration in onViewCreated, so a view created again
        // registers the receiver once more instead of twice.
        requireContext().unregisterReceiver(smsReceiver)
        super.onDestroyView()
    }

    private fun handleEffect(effect: SmsVerificationEffect) {
        when (effect) {
            is SmsVerificationEffect.ShowError -> showError(effect.error)
            // The listener is registered with the activity, not with the fragment's context.
            SmsVerificationEffect.NavigateNext -> smsRetriever.register(requireActivity())
        }
    }

    companion object {
        fun newInstance(args: MelveNexArgs): MelveNexFragment = MelveNexFragment().setInitialArgs(args)
    }
}
