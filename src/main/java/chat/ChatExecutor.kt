/*
 * Turns store actions and intents into chat use-case calls, store updates via dispatch and one-off
 * events via publish. The Idle action starts a long-running collection of chat init states: each
 * state is dispatched to the store first, then drives resuming, starting or finishing the chat.
 * Because collection is sequential, startChat's inner message flow must complete before the next
 * init state is handled. Sending text, sending files and loading history route their failures
 * through processUploadError or processChatError. processChatError hides the loader, logs and
 * finishes on ChatInitException, and otherwise publishes ProcessError.
 */
package chat

import app.chat.ChatInitializationState
import app.chat2.SendingFileMessageChat
import app.chat2.SendingMessageChat
import app.chat4.ConnectChatUseCase
import app.chat4.ResumeChatUseCase
import app.chat4.SendFileUseCase
import app.chat4.SendMessageUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result
import app.result.fold
import app.result.onFailureSuspend
import app.result.safeResult
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import urifile.UriToFileUseCase
import ru.caldefen.domain.exception.chat.ChatFileTypeNotAllowedException
import ru.caldefen.domain.exception.chat.ChatInitException
import ru.caldefen.domain.feature.chat.store.ChatStore
import ru.caldefen.domain.model.chat.ChatInputMessage

class ChatExecutor(
    private val factory: ChatExecutors,
    dispatchers: AppDispatchers,
) : SuspendDelegationExecutor<ChatStore.Intent2, ChatStore.Placeholder, ChatStore.State, ChatStore.Update, ChatStore.Event>(
    dispatchers
    ) {

    /**
     * Suspends for as long as the init-state flow keeps emitting, and each state is handled inside
     * collect. startChat also collects a flow, so a later state is only processed after that
     * inner flow completes.
     */
    private suspend fun observeMessages() = factory.subscribeToChatInitStatusUseCase(Unit)
        .collect(InitStateCollector())

    private inner class InitStateCollector : FlowCollector<ChatInitializationState> {
        override suspend fun emit(value: ChatInitializationState) {
            handleState(value)
        }

        // Stores the new init state first, then reacts to it.
        private suspend fun handleState(state: ChatInitializationState) {
            // Dispatching before the when keeps the stored status current even while startChat
            // suspends for a long time below.
            dispatch(ChatStore.Update.ChangeInitStatus(state))

            when (state) {
                // A chat not yet logged in is resumed for the current user like one that needs it.
                ChatInitializationState.NOT_INITIALIZED,
                ChatInitializationState.NEED_RESUME -> resumeChat()
                ChatInitializationState.INITIALIZED -> startChat()
                ChatInitializationState.INITIALIZATION_ERROR -> stopChat()
                // This retries only when the flow emits RESUME_ERROR again; a failure inside
                // resumeChat goes to processChatError, not back into this when.
                ChatInitializationState.RESUME_ERROR -> resumeChat()
                else -> {}
            }
        }
    }

    // Resumes the chat for the current user and reconnects; any failure goes to processChatError.
    private suspend fun resumeChat(): Unit = factory.run {
        // safeResult captures the thrown exception, and getOrThrow turns each use-case failure
        // into a throw, so connect runs only after the user lookup and resume succeed.
        Result.safeResult {
            val user = getUserUseCase.execute(Unit)
            resumeChatUseCase(ResumeChatUseCase.Params(user)).getOrThrow()
            connectChatUseCase(ConnectChatUseCase.Params(true)).getOrThrow()
        }.onFailureSuspend { processChatError(it) }
    }

    /**
     * Back publishes SetImageFile with a new file in the cache directory for the photo to be
     * taken into.
     */
    private suspend fun back() = publish(
        ChatStore.Event.SetImageFile(File.createTempFile(PHOTO_PREFIX, PHOTO_SUFFIX, factory.fileUtil.getCacheDirectory()))
    )

    private suspend fun stopChat() = publish(ChatStore.Event.Finish)

    /**
     * On success this only hides the loader; a failure reaches processChatError, which hides the
     * loader as well before handling the error.
     */
    private suspend fun sentMessage(message: String): Unit = factory.run {
        sendMessageUseCase(SendMessageUseCase.Params(SendingMessageChat(message)))
            .fold(
                { dispatch(ChatStore.Update.Loader(isVisible = false)) },
                { processChatError(it) },
            )
    }

    private suspend fun sentFileMessage(uri: String): Unit = factory.run {
        Result.safeResult {
            // A null from the URI conversion becomes a FileNotFoundException carrying the uri, so
            // processUploadError maps it to Rescan rather than a generic error.
            val file = openContentAsFileUseCase(
                UriToFileUseCase.Parameters(uri)
            ) ?: throw FileNotFoundException(uri)
            sendFileUseCase(SendFileUseCase.Params(SendingFileMessageChat(file))).getOrThrow()
        }.onFailureSuspend { processUploadError(it) }
    }

    private suspend fun loadPrevious() {
        // The loader is shown for the load and hidden at the end; on failure processChatError
        // hides it first and may also publish Finish or ProcessError.
        dispatch(ChatStore.Update.Loader(isVisible = true))
        factory.loadPreviousUseCase(Unit).onFailureSuspend { processChatError(it) }
        dispatch(ChatStore.Update.Loader(isVisible = false))
    }

    private suspend fun processUploadError(
        uploadFileError: Throwable,
    ) {
        // Only these two upload failures get dedicated events; anything else, including
        // ChatInitException, goes through processChatError.
        when (uploadFileError) {
            is ChatFileTypeNotAllowedException -> publish(ChatStore.Event.ClearInput)
            is FileNotFoundException -> publish(ChatStore.Event.Rescan)
            else -> processChatError(uploadFileError)
        }
    }

    private suspend fun updateMessageList(list: List<ChatInputMessage>) {
        // Each emitted list is stored first, then all messages are marked read; a failed read is
        // reported but leaves the stored list as it is.
        dispatch(ChatStore.Update.UpdateMessages(list))
        factory.readAllMessageUseCase(Unit).onFailureSuspend { processChatError(it) }
    }

    private suspend fun startChat(): Unit = factory.run {
        startChatUseCase
            .invoke(Unit)
            .catch { processChatError(it) }
            .collect(::updateMessageList)
    }

    private suspend fun processChatError(error: Throwable) {
        dispatch(ChatStore.Update.Loader(isVisible = false))
        if (error is ChatInitException) {
            factory.logger.onFailure(error)
            publish(ChatStore.Event.Finish)
        } else {
            processError(error)
        }
    }

    override suspend fun handleAction(
        action: ChatStore.Placeholder,
        getState: () -> ChatStore.State,
    ) {
        when (action) {
            // This suspends until the init-state flow completes, so handling this action does not
            // return while the chat is observed.
            ChatStore.Placeholder.Idle -> observeMessages()
        }
    }

    override suspend fun handleIntent(
        intent: ChatStore.Intent2,
        getState: () -> ChatStore.State,
    ) {
        when (intent) {
            is ChatStore.Intent2.SentMessage -> sentMessage(message = intent.message)
            ChatStore.Intent2.Back -> back()
            // LoadMore only publishes Navigate; loading older messages happens on Retry through
            // loadPrevious.
            ChatStore.Intent2.LoadMore -> publish(ChatStore.Event.Navigate)
            is ChatStore.Intent2.OpenFullsizeImage -> publish(
                ChatStore.Event.OpenFullSizeImage(
                    intent.url
                )
            )

            ChatStore.Intent2.Refresh -> publish(ChatStore.Event.Reload)
            ChatStore.Intent2.Retry -> loadPrevious()
            is ChatStore.Intent2.ScrollToMessage -> publish(
                ChatStore.Event.ScrollToMessage(
                    intent.position
                )
            )

            is ChatStore.Intent2.SentFileMessage -> {
                sentFileMessage(intent.fileUri)
            }
        }
    }

    private suspend fun processError(error: Throwable) {
        dispatch(ChatStore.Update.Loader(isVisible = false))
        publish(ChatStore.Event.ProcessError(error))
    }

    /**
     * Unwraps a success value or rethrows the failure, so use-case Results can short-circuit
     * inside safeResult blocks.
     */
    private fun <T> Result<T>.getOrThrow(): T = fold({ it }, { throw it })

    /**
     * createTempFile inserts a generated part between this prefix and suffix, so each photo file
     * gets a distinct name in the cache directory.
     */
    private companion object {
        const val PHOTO_PREFIX = "chat_photo_"
        const val PHOTO_SUFFIX = ".jpg"
    }
}
