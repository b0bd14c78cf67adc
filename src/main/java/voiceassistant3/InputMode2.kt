package voiceassistant3

/**
 * Switches between assistant interaction and typed text input.
 */
enum class InputMode2 {
    ASSISTANT, TEXT_INPUT
}
