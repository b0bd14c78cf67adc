package chat

import store2.Reducer
import ru.caldefen.domain.feature.chat.store.ChatStore

class ChatReducer : Reducer<ChatStore.State, ChatStore.Update> {
    /**
     * An empty message list marks the messages empty, and any message update hides the loader.
     */
    override fun ChatStore.State.reduce(result: ChatStore.Update): ChatStore.State =
        when (result) {
            is ChatStore.Update.UpdateMessages -> copy(
                isMessagesEmpty = result.list.isEmpty(),
                messages = result.list,
                isLoading = false,
            )
            is ChatStore.Update.Loader -> copy(
                isLoading = result.isVisible,
            )
            is ChatStore.Update.ChangeInitStatus -> copy(
                chatInitializationState = result.state,
            )
        }
}
