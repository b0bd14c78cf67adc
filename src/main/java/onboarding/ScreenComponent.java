package onboarding;

import ru.caldefen.presentation.screen.voiceassistantonboarding.VoiceAssistantOnboardingDialogFragment;

/**
 * Injects the members of VoiceAssistantOnboardingDialogFragment; the fragment's Hilt_ base casts its generated component to this.
 */
public interface ScreenComponent {
    void inject(VoiceAssistantOnboardingDialogFragment fragment);
}
