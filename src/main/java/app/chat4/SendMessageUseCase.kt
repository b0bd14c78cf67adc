package app.chat4

import app.chat.ChatMarker
import app.chat.ChatRepository
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Sends a text message to the chat; the message itself comes back through the chat's events.
 */
class SendMessageUseCase(
    private val chat: ChatRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<SendMessageUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        chat.sendMessage(parameters.message)
    }

    data class Params(val message: ChatMarker)
}
