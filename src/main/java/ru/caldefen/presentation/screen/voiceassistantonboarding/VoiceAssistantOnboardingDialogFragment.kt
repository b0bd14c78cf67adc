package ru.caldefen.presentation.screen.voiceassistantonboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import ru.caldefen.R
import ru.caldefen.databinding.DialogFragmentVoiceAssistantOnboardingBinding
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding

/**
 * Bottom-sheet dialog whose only outcome besides messages is the Confirm label, which runs the
 * caller's callback and then closes.
 */
@AndroidEntryPoint
class VoiceAssistantOnboardingDialogFragment : BaseView<VoiceAssistantOnboardingDialogView,
        VoiceAssistantOnboardingDialogViewModel>(
    layout = R.layout.dialog_fragment_voice_assistant_onboarding
) {

    @Inject
    lateinit var binderProvider: Provider<VoiceAssistantOnboardingDialogViewModel>

    /**
     * The factory lambda runs on first access to binder, after Hilt has set binderProvider, so the
     * lateinit is never read too early.
     */
    private val viewModelLazy = ViewModelLazy(
        VoiceAssistantOnboardingDialogViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    private val viewImpl by viewProperty {
        VoiceAssistantOnboardingDialogViewImpl(getBinding = ::binding)
    }

    override val binder by viewModelLazy

    private val binding by bottomSheetViewBinding(DialogFragmentVoiceAssistantOnboardingBinding::bind)

    override fun createView(): VoiceAssistantOnboardingDialogViewImpl = viewImpl

    companion object {

        /**
         * The only place clickListener is set. An instance the system recreates by itself has no
         * listener.
         */
        fun newInstance(listener: () -> Unit): VoiceAssistantOnboardingDialogFragment {
            val voiceAssistantOnboardingDialogFragment = VoiceAssistantOnboardingDialogFragment()
            voiceAssistantOnboardingDialogFragment.clickListener = listener
            return voiceAssistantOnboardingDialogFragment
        }

    }

    /**
     * Read only on Confirm. If the fragment was not built by newInstance, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: (() -> Unit)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(binder.uiLabels(), ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: VoiceAssistantOnboardingDialogView.UiLabel) =
        when (uiLabel) {
            is VoiceAssistantOnboardingDialogView.UiLabel.ShowMessage -> showMessage(uiLabel.message)
            VoiceAssistantOnboardingDialogView.UiLabel.Confirm -> invokeClickListener()
        }

    /**
     * The callback runs before dismiss, so it still sees the dialog attached.
     */
    private fun invokeClickListener() {
        clickListener.invoke()
        dismiss()
    }
}
