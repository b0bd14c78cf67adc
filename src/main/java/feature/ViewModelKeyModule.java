package feature;

/**
 * The key of the voice assistant cart dialog's view model in the activity's view model map.
 */
public final class ViewModelKeyModule {

    public static String provide() {
        return "ru.caldefen.presentation.dialog.voiceassistant.cart.VoiceAssistantCartViewModel";
    }
}
