/*
 * Connects the chat store to the chat view through three hooks given to DefaultBinder. eventMapper
 * turns each view event into one store intent, modelTransformer turns each store state into a
 * ChatModel, and handleLabel reacts to one-off store events. Dismiss and OpenFullSizeImage events
 * drive router directly, while every other store event is pushed onto effects for the view to act
 * on.
 */
package app.chat.mvi

import app.chat.ChatInitializationState
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.mapper3.ChatMessageMapper
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.chat.store.ChatStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.chat.ChatViewImpl
import store.StateSubject

class ChatState @Suppress("LongParameterList") constructor(
    store: ChatStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val chatMessageUiMapper: ChatMessageMapper,
) : DefaultBinder<
        ChatStore.Intent2,
        ChatStore.State,
        ChatStore.Event,
        ChatEvent,
        ChatModel, ChatViewImpl
        >(
    store,
    dispatchersProvider,
) {
    // One-shot UI actions, filled only by handleLabel, that are kept apart from the ChatModel.
    val effects = StateSubject<UiAction>()
    // The initialization flag is true for NOT_INITIALIZED, INITIALIZATION and NEED_RESUME and
    // false for any other value, so INITIALIZATION gives true; the messages pass through the
    // mapper on every state.
    override fun modelTransformer(): suspend (ChatStore.State) -> ChatModel = { state ->
        val isShowChatInitialization = state.chatInitializationState == ChatInitializationState.NOT_INITIALIZED ||
            state.chatInitializationState == ChatInitializationState.INITIALIZATION ||
            state.chatInitializationState == ChatInitializationState.NEED_RESUME
        ChatModel(isShowChatInitialization, state.isMessagesEmpty, chatMessageUiMapper(state.messages), state.isLoading)
    }

    // The when is exhaustive over the sealed ChatEvent, so a new event subtype will not compile
    // until it gets an intent here; payloads are copied field by field.
    override fun eventMapper(): suspend (ChatEvent) -> ChatStore.Intent2 = { event ->
        when (event) {
            ChatEvent.RefreshEvent -> ChatStore.Intent2.Back
            ChatEvent.ClearEvent -> ChatStore.Intent2.LoadMore
            is ChatEvent.SentFileMessage -> ChatStore.Intent2.SentFileMessage(
                fileUri = event.fileUri,
            )
            is ChatEvent.SentMessage -> ChatStore.Intent2.SentMessage(
                message = event.message,
            )
            is ChatEvent.OpenFullSizeImage -> ChatStore.Intent2.OpenFullsizeImage(
                url = event.url,
            )
            ChatEvent.StartEvent -> ChatStore.Intent2.Retry
            ChatEvent.StopEvent -> ChatStore.Intent2.Refresh
            is ChatEvent.ScrollToMessage -> ChatStore.Intent2.ScrollToMessage(
                position = event.newPosition,
            )
        }
    }

    override fun handleLabel(label: ChatStore.Event) = when (label) {
        // Dismiss leaves the screen through router instead of effects.
        ChatStore.Event.Dismiss -> router.exit()
        ChatStore.Event.Finish -> effects.onNext(UiAction.Back)
        ChatStore.Event.Reload -> effects.onNext(UiAction.Retry)
        ChatStore.Event.Rescan -> effects.onNext(UiAction.Refresh)
        is ChatStore.Event.ScrollToMessage -> effects.onNext(UiAction.ScrollToMessage(label.position))
        ChatStore.Event.ClearInput -> effects.onNext(UiAction.Close)
        ChatStore.Event.Navigate -> effects.onNext(UiAction.Clear)
        is ChatStore.Event.ProcessError -> effects.onNext(UiAction.ShowError(errorHandler.toErrorInfo(label.error)))
        is ChatStore.Event.OpenFullSizeImage -> router.navigateTo(ExternalNavigation.viewUrlCommand(label.url))
        is ChatStore.Event.SetImageFile -> effects.onNext(UiAction.SetImageFile(label.file))
        ChatStore.Event.HideKeyboard -> effects.onNext(UiAction.Cancel)
    }
}
