package xc0

/**
 * Texts of the voice-assistant onboarding dialog, already read from resources.
 */
data class DorlaVikDialogModel(
    val title: String,
    val subtitle: String,
    val buttonText: String,
)
