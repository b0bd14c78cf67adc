/*
 * Holds the chat screen's display flags and message list. The defaults describe a screen still
 * initializing, with no messages and no loading.
 */
package app.chat.mvi

import app.chat2.ChatUiModel

data class ChatModel(
    val isShowChatInitialization: Boolean = true,
    val isMessagesEmpty: Boolean = true,
    val messages: List<ChatUiModel> = emptyList(),
    val isLoading: Boolean = false
) {

    override fun toString(): String =
        "Model(isShowChatInitialization=$isShowChatInitialization, isMessagesEmpty=$isMessagesEmpty, messages=$messages, isLoading=$isLoading)"
}
