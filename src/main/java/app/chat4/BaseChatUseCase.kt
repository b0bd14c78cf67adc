package app.chat4

import app.chat.ChatRepository

/**
 * A chat use case that calls the chat repository on the caller's context.
 */
abstract class BaseChatUseCase<in P, out R>(protected val chatRepository: ChatRepository) {

    abstract suspend fun execute(parameters: P): R
}
