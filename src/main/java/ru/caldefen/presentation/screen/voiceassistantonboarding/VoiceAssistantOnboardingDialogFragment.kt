/*
 * Shows a confirm dialog and, when its binder emits Hide, runs the caller's listener and then
 * closes. The binder comes from an injected Provider through a lazily created view model stored in
 * viewModelStore. Once the view is created, the fragment observes the binder's stateRelay and
 * sends each ViewAction either to an error message or to the listener followed by dismissal. The
 * listener lives only in a field set by newInstance, so a recreated fragment has none.
 */
package ru.caldefen.presentation.screen.voiceassistantonboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import ru.caldefen.R
import app.binding.ConfirmDialogBinding
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ui.binding.bottomSheetViewBinding
import voiceassistant.onboarding2.OnboardingDialogBinder
import voiceassistant.onboarding2.OnboardingDialogView
import voiceassistant.onboarding2.ViewAction

@AndroidEntryPoint
class VoiceAssistantOnboardingDialogFragment : Hilt_VoiceAssistantOnboardingDialogFragment<OnboardingDialogView>(
    R.layout.dialog_fragment_voice_assistant_onboarding
) {

    @Inject
    lateinit var binderProvider: Provider<OnboardingDialogBinder>

    /**
     * The factory lambda runs on first access to viewModel, after Hilt has set binderProvider, so the
     * lateinit is never read too early.
     */
    private val viewModelLazy = ViewModelLazy(
        OnboardingDialogBinder::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )

    override val viewImpl by viewProperty {
        OnboardingDialogView(binding = ::binding)
    }

    /**
     * The first read happens in onViewCreated, which creates the binder, and later reads return
     * the same instance from viewModelStore.
     */
    override val viewModel by viewModelLazy

    private val binding by bottomSheetViewBinding(ConfirmDialogBinding::bind)

    override fun createView(): OnboardingDialogView = viewImpl

    companion object {

        fun newInstance(listener: () -> Unit): VoiceAssistantOnboardingDialogFragment {
            val voiceAssistantOnboardingDialogFragment = VoiceAssistantOnboardingDialogFragment()
            // A plain field is not saved to the fragment arguments, so the system does not restore
            // it when it recreates the fragment.
            voiceAssistantOnboardingDialogFragment.clickListener = listener
            return voiceAssistantOnboardingDialogFragment
        }

    }

    /**
     * Read only on Confirm. If the fragment was not built by newInstance, Confirm only dismisses
     * the dialog.
     */
    private lateinit var clickListener: (() -> Unit)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.stateRelay, ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: ViewAction) =
        when (uiLabel) {
            is ViewAction.ShowError -> showMessage(uiLabel.error)
            ViewAction.Hide -> invokeClickListener()
        }

    private fun invokeClickListener() {
        // The isInitialized check avoids UninitializedPropertyAccessException when no listener was
        // set. dismiss runs after the listener in both cases.
        if (::clickListener.isInitialized) clickListener.invoke()
        dismiss()
    }
}
