package product.editor

import ru.caldefen.presentation.dialog.voiceassistant.cart.VoiceAssistantCartDialogFragment

/**
 * The component Hilt_VoiceAssistantCartDialogFragment casts to before injecting the dialog.
 */
interface ComponentBuilder {
    fun inject(fragment: VoiceAssistantCartDialogFragment)
}
