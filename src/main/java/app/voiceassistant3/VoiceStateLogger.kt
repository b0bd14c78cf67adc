/*
 * Sends each voice assistant state change to the client's logger as a "New state" line tagged
 * VOICE_ASSISTANT.
 */
package app.voiceassistant3

import app.voiceassistant8.VoiceAssistantState

internal class VoiceStateLogger(private val client: AimyboxVoiceAssistantClient) {
    suspend operator fun invoke(event: VoiceAssistantState) {
        with(client) {
            logger.log(
                "VOICE_ASSISTANT",
                "New state: $event"
            )
        }
    }
}
