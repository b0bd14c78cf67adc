/*
 * Reacts to chat initialization states. The inner collector stores each state it receives as an
 * InitStateChanged update, then either starts or resumes the chat or posts a Finish or
 * HideKeyboard event, depending on the value.
 */
package chat

import app.chat.ChatInitializationState
import app.dispatchers2.AppDispatchers
import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.feature.chat.store.ChatStore

class ChatExecutor(
    private val factory: ChatExecutors,
    dispatchersProvider: AppDispatchers
) : AbstractExecutor<ChatStore.Intent2, ChatStore.Action, ChatStore.State, ChatStore.Update, ChatStore.Event>(dispatchersProvider)  {


    /**
     * The class is inner so it can call the executor's updateState, postEvent, startChat and
     * resumeChat.
     */
    private inner class InitStateCollector : FlowCollector<ChatInitializationState> {
        override suspend fun emit(value: ChatInitializationState) {
            handleState(value)
        }

        // Stores the new init state first, then reacts to it.
        private suspend fun handleState(state: ChatInitializationState) {
            updateState(ChatStore.Update.InitStateChanged(state))

            // States not listed here are only recorded; no action or event follows.
            when (state) {
                ChatInitializationState.INITIALIZED -> startChat()
                ChatInitializationState.INITIALIZATION_ERROR -> postEvent(ChatStore.Event.Finish)
                ChatInitializationState.NEED_RESUME -> resumeChat()
                ChatInitializationState.RESUME_ERROR -> postEvent(ChatStore.Event.HideKeyboard)
                else -> {}
            }
        }
    }
}
