/*
 * Passes each voice assistant exception, in its string form, to the client's logger under the
 * VOICE_ASSISTANT tag.
 */
package app.voiceassistant3

import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException

internal class VoiceExceptionLogger(private val client: AimyboxVoiceAssistantClient) {
    suspend operator fun invoke(event: VoiceAssistantException) {
        with(client) {
            logger.log(
                "VOICE_ASSISTANT",
                "New exception: $event"
            )
        }
    }
}
