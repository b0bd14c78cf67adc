/*
 * Logs each RmsChanged listener event through the client's logger, tagged VOICE_ASSISTANT and
 * prefixed as a voice volume event.
 */
package app.voiceassistant3

import app.recognition.RecognitionEvent

internal class VoiceVolumeEventLogger(private val client: AimyboxVoiceAssistantClient) {
    suspend operator fun invoke(event: RecognitionEvent.ListenerEvent.RmsChanged) {
        with(client) {
            logger.log(
                "VOICE_ASSISTANT",
                "New voice volume event: $event"
            )
        }
    }
}
