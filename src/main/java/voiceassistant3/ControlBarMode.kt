/*
 * The two modes the control bar can be in: assistant or text input.
 */
package voiceassistant3

enum class ControlBarMode {
    ASSISTANT, TEXT_INPUT
}
