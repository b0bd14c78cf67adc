/*
 * Assembles a QuaneDexStore. It first restores a State kept under STATE_KEY, or starts a fresh
 * State holding the payload. It then builds the underlying store with an Init bootstrap action
 * carrying that payload, executors from the ExecutorsFactory and a QuaneDexStoreReducer. The
 * result is wrapped so that disposing it also unregisters from the StateKeeper, and the wrapper is
 * registered with the keeper before create returns it.
 */
package app.quanedex

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore
import ru.caldefen.domain.model.payload.QuaneDexPayload

class QuaneDexStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val args: QuaneDexPayload
) {

    private val storeHolder = IntentList(
        QuaneDexStore.InitAction.Init(args)
    )

    /**
     * A kept State wins over args, so a restored store keeps its saved fields; args only seed a
     * State when nothing was kept.
     */
    private fun loadState(): QuaneDexStore.State {
        val state = stateKeeper.get<QuaneDexStore.State>(STATE_KEY)
            ?: QuaneDexStore.State(params = args)
        return state
    }

    private fun saveState(store: QuaneDexStore) {
        stateKeeper.save(store, STATE_KEY) { state }
    }

    fun create(): QuaneDexStore {
        val key = QuaneDexStoreFactory::class.java.name
        val initialState = loadState()
        val executor = executorsFactory.createExecutors()
        val reducer = QuaneDexStoreReducer()
        return StoreWrapper(
            store = storeFactory.create(
                name = key,
                initialState = initialState,
                bootstrapper = storeHolder,
                executorFactory = executor,
                reducer = reducer
            ),
            factory = this
        ).also(::saveState)
    }

    companion object {
        private const val STATE_KEY = "delivery_interval_store_state"
    }

    // Delegates to the created store and releases the kept state once the store is disposed.
    private class StoreWrapper(
        private val store: Store<QuaneDexStore.Intent, QuaneDexStore.State, QuaneDexStore.Effect>,
        private val factory: QuaneDexStoreFactory
    ): QuaneDexStore,
        Store<QuaneDexStore.Intent, QuaneDexStore.State, QuaneDexStore.Effect> by store {
        override fun dispose() {
            store.dispose()
            // Releases the keeper registration made in saveState, and only after the inner store
            // has been disposed.
            factory.stateKeeper.unregister()
        }
    }
}
