/*
 * Enumerates chat initialization phases, including separate initialization and resume error
 * states.
 */
package app.chat

enum class ChatInitializationState {
    NOT_INITIALIZED,
    INITIALIZATION,
    INITIALIZED,
    INITIALIZATION_ERROR,
    RESUME_ERROR,
    NEED_RESUME
}
