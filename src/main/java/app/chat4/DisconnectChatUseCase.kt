/*
 * Disconnects the chat repository; the use case takes no parameter and returns nothing.
 */
package app.chat4

import app.chat.ChatRepository

class DisconnectChatUseCase(
    private val chat: ChatRepository
) : BaseChatUseCase<Unit, Unit>(chat) {

    override suspend fun execute(parameters: Unit) {
        chat.disconnect()
    }
}
