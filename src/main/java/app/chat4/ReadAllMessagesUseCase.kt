package app.chat4

import app.chat.ChatRepository
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Marks the chat's messages read once they are shown.
 */
class ReadAllMessagesUseCase(
    private val chat: ChatRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) = chat.readAllMessages()
}
