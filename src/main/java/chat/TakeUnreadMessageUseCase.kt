package chat

import app.chat.ChatRepository
import app.domain.base.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The number of unread support-chat messages, the current count first.
 */
class TakeUnreadMessageUseCase(
    private val chat: ChatRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Int>(coroutineDispatcher) {

    override fun createFlow(parameters: Unit): Flow<Int> = chat.observeUnreadCount()
}
