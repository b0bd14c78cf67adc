/*
 * Passes the retry flag from its parameters straight to the chat repository's reconnect call and
 * returns nothing.
 */
package app.chat4

import app.chat.ChatRepository
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Connects the logged-in chat session again.
 */
class ConnectChatUseCase(
    private val chat: ChatRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<ConnectChatUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        chat.reconnect(parameters.isRetry)
    }

    /**
     * Whether this connection attempt is a retry; forwarded to the repository unchanged.
     */
    data class Params(val isRetry: Boolean)
}
