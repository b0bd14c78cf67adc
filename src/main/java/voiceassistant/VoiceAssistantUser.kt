/*
 * Wraps the user id string for the voice assistant.
 */
package voiceassistant

data class VoiceAssistantUser(
    val userId: String
)
