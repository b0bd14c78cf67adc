/*
 * Wraps a single voice assistant query string as a data class.
 */
package app.voiceassistant8

data class VoiceAssistantRequest(
    val query: String
)
