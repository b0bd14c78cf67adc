/*
 * Logs every incoming recognition event at debug level through the client's logger, under the
 * VOICE_ASSISTANT tag.
 */
package app.voiceassistant3

import app.recognition.RecognitionEvent

private class EventLogLambda(
    private val client: AimyboxVoiceAssistantClient
) : SuspendLambda1<RecognitionEvent, Unit>() {
    override suspend fun invoke(event: RecognitionEvent) {
        client.logger.debug("VOICE_ASSISTANT", "New event: $event")
    }
}
