/*
 * Holds the static setter the graph calls to give VoiceAssistantOnboardingDialogFragment its
 * binderProvider field.
 */
package voiceassistantonboarding;

import javax.inject.Provider;
import ru.caldefen.presentation.screen.voiceassistantonboarding.VoiceAssistantOnboardingDialogFragment;
import voiceassistant.onboarding2.OnboardingDialogBinder;

/**
 * Sets the injected fields of VoiceAssistantOnboardingDialogFragment, one static setter per field.
 */
public final class VoiceAssistantOnboardingDialogFragmentInjector {
  private VoiceAssistantOnboardingDialogFragmentInjector() {
  }

  /**
   * The Provider is stored, not a binder. The fragment gets a binder through get when it needs
   * one.
   */
  public static void injectPresenterProvider(VoiceAssistantOnboardingDialogFragment instance, Provider<OnboardingDialogBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
