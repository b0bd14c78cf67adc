package assistant;

import ru.caldefen.presentation.screen.voiceassistant.VoiceAssistantFragment;

/**
 * Injects the members of VoiceAssistantFragment; the fragment's Hilt_ base casts its generated component to this.
 */
public interface ScreenComponent {
    void inject(VoiceAssistantFragment fragment);
}
