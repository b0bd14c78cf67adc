/*
 * Holds the dependencies a ChatExecutor needs and builds executors on demand. Each instance passes
 * itself to every executor it creates, so those executors can reach the use cases, logger and
 * resolver through its internal properties. The dispatchers are handed over separately as a
 * constructor argument.
 */
package chat

import app.chat4.ConnectChatUseCase
import app.chat4.LoadPreviousUseCase
import app.chat4.ObserveChatsUseCase
import app.chat4.ReadAllMessagesUseCase
import app.chat4.ResumeChatUseCase
import app.chat4.SendFileUseCase
import app.chat4.SendMessageUseCase
import app.chat4.StartChatUseCase
import app.dispatchers2.AppDispatchers
import app.sdk.bridge.UriResolver
import app.sync.AuthCallback
import app.usecase2.GetUserUseCase
import store2.StoreExecutor
import ru.caldefen.domain.feature.chat.store.ChatStore
import urifile.UriToFileUseCase

class ChatExecutors(
    private val dispatchersProvider: AppDispatchers,
    internal val startChatUseCase: StartChatUseCase,
    internal val sendMessageUseCase: SendMessageUseCase,
    internal val sendFileUseCase: SendFileUseCase,
    internal val loadPreviousUseCase: LoadPreviousUseCase,
    internal val readAllMessageUseCase: ReadAllMessagesUseCase,
    internal val openContentAsFileUseCase: UriToFileUseCase,
    internal val subscribeToChatInitStatusUseCase: ObserveChatsUseCase,
    internal val connectChatUseCase: ConnectChatUseCase,
    internal val getUserUseCase: GetUserUseCase,
    internal val resumeChatUseCase: ResumeChatUseCase,
    internal val logger: AuthCallback,
    internal val fileUtil: UriResolver
) {

    /**
     * Returns a factory lambda rather than an executor. Each call of the lambda builds a fresh
     * ChatExecutor that shares this instance's dependencies.
     */
    fun createExecutor(): () -> StoreExecutor<ChatStore.Intent2, ChatStore.Placeholder, ChatStore.State, ChatStore.Update, ChatStore.Event> {
        return {
            ChatExecutor(this, dispatchersProvider)
        }
    }
}
