/*
 * Writes one log entry per recognition status it is given, through the client's logger, under the
 * VOICE_ASSISTANT tag.
 */
package app.voiceassistant3

import app.recognition.RecognitionEvent

/** Logs each text to speech event. */
class TextToSpeechEventsCollector(private val client: AimyboxVoiceAssistantClient) {
    suspend operator fun invoke(result: RecognitionEvent.RecognitionStatus) {
        // The status appears in its string form.
        client.logger.log("VOICE_ASSISTANT", "New text to speech event: ${result}")
    }
}
