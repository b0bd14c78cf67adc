/*
 * Defines the closed set of chat screen events the view can send, some carrying a URL, a scroll
 * position, message text or a file URI.
 */
package app.chat.mvi

sealed class ChatEvent {
    object StartEvent : ChatEvent()
    object StopEvent : ChatEvent()
    object ClearEvent : ChatEvent()
    object RefreshEvent : ChatEvent()
    data class OpenFullSizeImage(val url: String) : ChatEvent()
    data class ScrollToMessage(val newPosition: Int) : ChatEvent()
    data class SentMessage(val message: String) : ChatEvent()
    data class SentFileMessage(val fileUri: String) : ChatEvent()
}
