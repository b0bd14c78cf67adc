package chat

import app.chat2.SendingFileMessageChat
import app.chat2.SendingMessageChat
import app.chat4.ConnectChatUseCase
import chatusecase.ResumeChatUseCase
import app.chat4.SendFileUseCase
import app.chat4.SendMessageUseCase
import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.catch
import result.Outcome
import result.fold
import result.onFailure
import urifile.UriToFileUseCase
import ru.caldefen.domain.exception.chat.ChatFileTypeNotAllowedException
import ru.caldefen.domain.exception.chat.ChatInitException
import ru.caldefen.domain.feature.chat.store.ChatStore
import ru.caldefen.domain.model.chat.ChatInitStatus
import ru.caldefen.domain.model.chat.ChatInputMessage

class ChatExecutor(
    private val factory: ChatExecutors,
    dispatchers: ThemeColors,
) : SuspendDelegationExecutor<ChatStore.Placeholder, ChatStore.Intent2, ChatStore.State, Any>(
    dispatchers
    ) {

    /**
     * Suspends for as long as the status flow keeps emitting, and each status is handled inside
     * collect. startChat also collects a flow, so a later status is only processed after that
     * inner flow completes.
     */
    private suspend fun observeMessages() = factory.subscribeToChatInitStatusUseCase
        .execute(Unit)
        .collect { status ->
            when (status) {
                ChatInitStatus.Initialized -> startChat()
                ChatInitStatus.ResumeError -> processResumeError()
                ChatInitStatus.Closed -> stopChat()
            }
        }

    // Resumes the chat for the current user and reconnects; any failure goes to processChatError.
    private suspend fun processResumeError(): Unit = factory.run {
        // getOrThrow turns a failed resume into an exception, so the reconnect runs only after a
        // successful resume, and the first failure from any of the three steps reaches
        // processChatError.
        Outcome.catching {
            val user = getUserUseCase.execute(Unit)
            resumeChatUseCase.execute(ResumeChatUseCase.Params(user)).getOrThrow()
            connectChatUseCase.execute(ConnectChatUseCase.Params(true)).getOrThrow()
        }.onFailure { processChatError(it) }
    }

    /**
     * Back dispatches SetImageFile with the configured chat title as its argument.
     */
    private suspend fun back() = dispatch(ChatStore.Event.SetImageFile(factory.chatConfig.chatTitle))

    private suspend fun stopChat() = dispatch(ChatStore.Event.Finish)

    private suspend fun sentMessage(message: String): Unit = factory.run {
        sendMessageUseCase.execute(SendMessageUseCase.Params(SendingMessageChat(message)))
            .fold(
                { dispatch(ChatStore.Update.LoaderVisibility(visible = false)) },
                { processChatError(it) },
            )
    }

    private suspend fun sentFileMessage(uri: String): Unit = factory.run {
        Outcome.catching {
            val file = uriToFileUseCase.execute(
                UriToFileUseCase.Parameters(uri)
            )
            sendFileUseCase.execute(SendFileUseCase.Params(SendingFileMessageChat(file))).getOrThrow()
        }.onFailure { processUploadError(it) }
    }

    private suspend fun loadPrevious() {
        // The loader is hidden again after the call even on failure. On failure processChatError
        // hides it first, so it is set to hidden twice.
        dispatch(ChatStore.Update.LoaderVisibility(visible = true))
        factory.loadPreviousUseCase.execute(Unit).onFailure { processChatError(it) }
        dispatch(ChatStore.Update.LoaderVisibility(visible = false))
    }

    private suspend fun processUploadError(
        uploadFileError: Throwable,
    ) {
        // A disallowed file type only clears the input and a missing file triggers a rescan.
        // Neither reaches processChatError, so these two cases leave the loader visibility
        // unchanged.
        when (uploadFileError) {
            is ChatFileTypeNotAllowedException -> dispatch(ChatStore.Event.ClearInput)
            is FileNotFoundException -> dispatch(ChatStore.Event.Rescan)
            else -> processChatError(uploadFileError)
        }
    }

    private suspend fun updateMessageList(list: List<ChatInputMessage>) {
        // The list is pushed to state before marking messages read, so a read failure still leaves
        // the new messages shown.
        dispatch(ChatStore.Update.UpdateMessages(list))
        factory.readAllMessageUseCase.execute(Unit).onFailure { processChatError(it) }
    }

    private suspend fun startChat(): Unit = factory.run {
        startChatUseCase
            .execute(Unit)
            .catch { processChatError(it) }
            .collect(::updateMessageList)
    }

    /**
     * Clears the loader before branching, so every error path leaves it hidden, including errors
     * reached from sends and paging. Init failures are logged and get a dedicated event, and the
     * rest fall through to processError.
     */
    private suspend fun processChatError(error: Throwable) {
        dispatch(ChatStore.Update.LoaderVisibility(visible = false))
        if (error is ChatInitException) {
            factory.logger.log(error)
            dispatch(ChatStore.Event.ChatInitFailed)
        } else {
            processError(error)
        }
    }

    override suspend fun handleAction(
        action: ChatStore.Placeholder,
        getState: () -> ChatStore.State,
    ) {
        when (action) {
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
            // LoadMore dispatches Navigate, and paging through loadPrevious is driven by Retry
            // instead.
            ChatStore.Intent2.LoadMore -> dispatch(ChatStore.Event.Navigate)
            is ChatStore.Intent2.OpenFullsizeImage -> dispatch(
                ChatStore.Event.OpenFullSizeImage(
                    intent.url
                )
            )

            ChatStore.Intent2.Refresh -> dispatch(ChatStore.Event.Reload)
            ChatStore.Intent2.Retry -> loadPrevious()
            is ChatStore.Intent2.ScrollToMessage -> dispatch(
                ChatStore.Event.ScrollToPosition(
                    intent.position
                )
            )

            is ChatStore.Intent2.SentFileMessage -> {
                sentFileMessage(intent.fileUri)
            }
        }
    }

    /**
     * Also hides the loader, so this path can be called directly without leaving it visible.
     */
    override suspend fun processError(error: Throwable) {
        dispatch(ChatStore.Update.LoaderVisibility(visible = false))
        dispatch(ChatStore.Event.ProcessError(error))
    }
}
