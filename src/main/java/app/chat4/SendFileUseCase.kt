package app.chat4

import app.chat.ChatFileSource
import app.chat.ChatRepository
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Sends a file message to the chat; the message itself comes back through the chat's events.
 */
class SendFileUseCase(
    private val chat: ChatRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<SendFileUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        chat.sendMessage(parameters.message)
    }

    data class Params(val message: ChatFileSource)
}
