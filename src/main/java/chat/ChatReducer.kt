package chat

import q.Reducer
import ru.caldefen.domain.feature.chat.store.ChatStore

class ChatReducer : Reducer<ChatStore.State, ChatStore.Update> {
    /**
     * An empty message list keeps isLoading true, and any message update hides the loader.
     */
    override fun ChatStore.State.reduce(result: ChatStore.Update): ChatStore.State =
        when (result) {
            is ChatStore.Update.UpdateMessages -> copy(
                isLoading = result.list.isEmpty(),
                messages = result.list,
                isVisible = false,
            )
            is ChatStore.Update.LoaderVisibility -> copy(
                isVisible = result.isVisible,
            )
            is ChatStore.Update.ChangeInitStatus -> copy(
                chatInitializationState = result.state,
            )
        }
}
