package ru.caldefen.domain.interactor.chat

import app.chat4.ConnectChatUseCase
import app.chat4.DisconnectChatUseCase
import app.chat4.ResumeChatUseCase
import app.result.Result
import app.result.fold
import app.result.runSuspend
import app.result.safeResult
import app.usecase2.GetUserUseCase

/**
 * The chat session's lifecycle for screens outside the chat: opened once for the current user,
 * paused while the screen is away and connected again when it comes back.
 */
class ChatInteractor(
    private val getUserUseCase: GetUserUseCase,
    private val resumeChatUseCase: ResumeChatUseCase,
    private val connectChatUseCase: ConnectChatUseCase,
    private val disconnectChatUseCase: DisconnectChatUseCase,
) {

    /**
     * Opens the chat session for the current user and connects it (the screen's own connect in
     * onResume comes before this, while no session exists yet). A failure is dropped: the chat
     * stays closed and its own screen opens it again.
     */
    suspend fun initChat(onSuccess: suspend () -> Unit) {
        Result.safeResult { getUserUseCase.execute(Unit) }
            .fold({ resumeChatUseCase(ResumeChatUseCase.Params(it)) }, { Result.failure(it) })
            .fold({ connectChatUseCase(ConnectChatUseCase.Params(isRetry = false)) }, { Result.failure(it) })
            .runSuspend(onSuccess) { }
    }

    /** Pauses the chat session. */
    suspend fun stopChat(onSuccess: suspend () -> Unit, onError: suspend (Throwable) -> Unit) {
        Result.safeResult { disconnectChatUseCase.execute(Unit) }.runSuspend(onSuccess, onError)
    }

    /** Connects the paused chat session again. */
    suspend fun resumeChat(onSuccess: suspend () -> Unit, onError: suspend (Throwable) -> Unit) {
        connectChatUseCase(ConnectChatUseCase.Params(isRetry = false)).runSuspend(onSuccess, onError)
    }
}
