/*
 * Exposes the chat repository's initialization-state flow as a flow use case that takes no
 * parameters; the flow is returned as it is, with no mapping or filtering.
 */
package app.chat4

import app.chat.ChatInitializationState
import app.chat.ChatRepository
import app.domain.base.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The chat's initialization state, the current one first.
 */
class ObserveChatsUseCase(
    private val chat: ChatRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, ChatInitializationState>(coroutineDispatcher) {

    override fun createFlow(parameters: Unit): Flow<ChatInitializationState> = chat.observeInitializationState()
}
