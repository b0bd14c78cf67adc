package galberen.effect

import ru.caldefen.presentation.dialog.voiceassistant.product.VoiceAssistantProductDialogFragment

/**
 * The component Hilt_VoiceAssistantProductDialogFragment casts to before injecting the dialog.
 */
interface Store {
    fun inject(fragment: VoiceAssistantProductDialogFragment)
}
