/*
 * Builds the chat order store from four parts: state restored from the StateKeeper (or a fresh
 * state titled from the args), a bootstrapper, the data source's executor and ChatOrderReducer.
 * The built store is wrapped so that disposing it also unregisters the StateKeeper. The wrapper is
 * registered with the keeper under the same key that loadState reads, so a later createStore can
 * pick that state up again.
 */
package chatorder

import ru.caldefen.domain.feature.chatorder.store.ChatOrderArgs
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.Intent
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.Label
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.News
import ru.caldefen.domain.feature.chatorder.store.ChatOrderStore.State
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class ChatOrderStoreProvider(
        private val storeFactory: StoreFactory,
        private val stateKeeper: StateKeeper,
        private val executorsFactory: ChatOrderDataSource,
        private val args: ChatOrderArgs,
) {

    private val bootstrapper = IntentList(News.Idle)

    /**
     * A new State is built only when the keeper returns null; a stored value of another type makes
     * the cast throw ClassCastException.
     */
    private fun loadState(): State {
        return stateKeeper.load(CHAT_ORDER_STORE_STATE) as State?
                ?: State(title = args.title)
    }

    private fun saveStore(store: ChatOrderStore) {
        stateKeeper.register(store, CHAT_ORDER_STORE_STATE) { state }
    }

    fun createStore(): ChatOrderStore {
        val store = storeFactory.create<Intent, News, ChatOrderResult, State, Label>(
                name = ChatOrderStoreProvider::class.java.name,
                initialState = loadState(),
                bootstrapper = bootstrapper,
                executorFactory = executorsFactory.create(),
                reducer = ChatOrderReducer()
        )
        // Registration happens after wrapping, so the keeper gets the wrapper, whose dispose
        // undoes the registration.
        return ChatOrderStoreWrapper(store, this).also {
            saveStore(it)
        }
    }

    /**
     * Results consumed by ChatOrderReducer, each replacing exactly one State field.
     */
    sealed class ChatOrderResult {
        data class Site(val url: String) : ChatOrderResult()
        data class IsChatOrderEnabledChanged(val isEnabled: Boolean) : ChatOrderResult()
    }

    private class ChatOrderStoreWrapper(
            private val store: Store<Intent, State, Label>,
            private val provider: ChatOrderStoreProvider,
    ) : ChatOrderStore, Store<Intent, State, Label> by store {
        // Disposing the store also releases the state keeper
        override fun dispose() {
            store.dispose()
            provider.stateKeeper.unregister()
        }
    }

    companion object {
        private const val CHAT_ORDER_STORE_STATE = "CHAT_ORDER_STORE_STATE"
    }
}
