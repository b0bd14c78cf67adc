/*
 * A voice assistant is either idle or holds the trigger exception it failed with.
 */
package voiceassistant.state

import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantTriggerException

sealed class VoiceAssistantState {

    object Idle : VoiceAssistantState()

    data class Exception(
        val error: VoiceAssistantTriggerException
    ) : VoiceAssistantState()
}
