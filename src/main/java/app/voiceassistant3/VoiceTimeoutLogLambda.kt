/*
 * Logs each partial-result listener event at debug level through the client's logger, under the
 * VOICE_ASSISTANT tag.
 */
package app.voiceassistant3

import app.recognition.RecognitionEvent

private class VoiceTimeoutLogLambda(
    private val client: AimyboxVoiceAssistantClient
) : SuspendLambda1<RecognitionEvent.ListenerEvent.PartialResult, Unit>() {
    override suspend fun invoke(event: RecognitionEvent.ListenerEvent.PartialResult) {
        client.logger.debug("VOICE_ASSISTANT", "New voice timeout event: $event")
    }
}
