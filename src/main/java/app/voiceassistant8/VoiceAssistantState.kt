/*
 * Lists the four states the voice assistant can be in.
 */
package app.voiceassistant8

enum class VoiceAssistantState {
    STANDBY,
    LISTENING,
    PROCESSING,
    SPEAKING
}
