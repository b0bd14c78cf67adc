/*
 * Assembles the pager store and ties its state to the state keeper. createStore first takes any
 * state saved under one fixed key, or else starts at the args' page ordinal. It then builds the
 * store with a new executor factory, the reducer and a bootstrapper that sends Init for the same
 * page type. The returned wrapper forwards everything to that store, is registered with the keeper
 * so its state can be saved, and unregisters on dispose.
 */
package lannevan

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.lannevan.store.LanneVanArgs
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore
import app.state2.StateKeeper

class LanneVanStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: StoreFactoryProvider,
    private val args: LanneVanArgs,
) {

    companion object {
        private const val STATE_KEY = "chats_pager_store_state"
    }

    private val bootstrapper: IntentList<LanneVanStore.News> =
        IntentList(LanneVanStore.News.Init(args.pageType))

    /**
     * When the keeper holds nothing under the key, the nullable cast yields null and the default
     * state is used.
     */
    private fun loadState(): LanneVanStore.State =
        stateKeeper.consume(STATE_KEY) as LanneVanStore.State?
            ?: LanneVanStore.State(pagerPosition = args.pageType.ordinal)

    private fun saveState(store: LanneVanStore) {
        stateKeeper.register(store, STATE_KEY) { state }
    }

    fun createStore(): LanneVanStore {
        val name = LanneVanStoreFactory::class.java.name
        val state = loadState()
        val executorFactory = executorsFactory.createExecutorFactory()
        val store = storeFactory.create(
            name = name,
            initialState = state,
            bootstrapper = bootstrapper,
            executorFactory = executorFactory,
            reducer = LanneVanReducer()
        )
        return object : LanneVanStore,
            Store<LanneVanStore.Intent, LanneVanStore.State, LanneVanStore.Label> by store {
            override fun dispose() {
                store.dispose()
                // The disposed store's state is no longer kept.
                stateKeeper.unregister()
            }
        }.also {
            saveState(it)
        }
    }
}
