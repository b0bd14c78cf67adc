/*
 * Builds the chat store through the store factory. It seeds the store with state taken from the
 * state keeper or with a fresh default, and bootstraps it with the Idle placeholder. The result is
 * wrapped so its state is registered with the keeper after creation and unregistered when the
 * wrapper is disposed.
 */
package chat

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.chat.store.ChatStore
import app.state2.StateKeeper

class  ChatStoreProvider(

    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory:  ChatExecutors,
) {

    private val storeTypes = IntentList(
        ChatStore.Placeholder.Idle
    )

    private fun restoreState(): ChatStore.State {
        // When consume returns null, the store starts from a default State.
        return stateKeeper.consume(KEEPER_STATE) ?: ChatStore.State()
    }

    private fun saveState(store: ChatStore) {
        stateKeeper.register(store, KEEPER_STATE) { state }
    }

    fun createStore(): ChatStore {
        val result = DelegatingChatStore(
            store = storeFactory.create<ChatStore.Intent2, ChatStore.Placeholder, ChatStore.Update, ChatStore.State, ChatStore.Event>(
                name = ChatStoreProvider::class.java.name,
                initialState = restoreState(),
                bootstrapper = storeTypes,
                executorFactory = executorsFactory.createExecutor(),
                reducer = ChatReducer()
            ),
            provider = this
        )
        // Registration needs the finished wrapper, so it follows creation; it uses the same key
        // that restoreState reads.
        saveState(store = result)
        return result
    }

    // Delegates to the created store and drops the saved state when disposed
    class DelegatingChatStore(
        private val store: Store<ChatStore.Intent2, ChatStore.State, ChatStore.Event>,
        private val provider: ChatStoreProvider,
    ) : ChatStore, Store<ChatStore.Intent2, ChatStore.State, ChatStore.Event> by store {

        override val state: ChatStore.State get() = store.state

        override fun dispose() {
            store.dispose()
            // Disposing the wrapper also unregisters from the keeper the state registered in
            // createStore.
            provider.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * Shared by the restore and register calls so saved state is found again.
         */
        private const val KEEPER_STATE = "chat_store_state"
    }
}
