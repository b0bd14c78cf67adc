package voiceassistant;

import assistant.VoiceAssistantBinder;
import javax.inject.Provider;
import ru.caldefen.presentation.screen.voiceassistant.VoiceAssistantFragment;

/**
 * Sets the injected fields of VoiceAssistantFragment, one static setter per field.
 */
public final class VoiceAssistantFragmentInjector {
  private VoiceAssistantFragmentInjector() {
  }

  public static void injectPresenterProvider(VoiceAssistantFragment instance, Provider<VoiceAssistantBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
