/*
 * Wraps the API key string for the voice assistant.
 */
package voiceassistant

data class VoiceAssistantCredential(
    val apiKey: String
)
