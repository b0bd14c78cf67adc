/*
 * Lists the two ways input can reach the voice assistant.
 */
package voiceassistant3

enum class InputMode {
    MESSAGE, VOICE
}
