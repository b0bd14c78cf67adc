package app.chat4

import app.chat.ChatRepository
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Marks the chat's messages read once they are shown. The chat repository has no read mark of its
 * own yet (its unread count comes from the chat service), so there is nothing to send it.
 */
class ReadAllMessagesUseCase(
    private val chat: ChatRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) = Unit
}
