/*
 * Builds a BraroTixStore from a State restored under a fixed key, or a default State when nothing
 * was saved. The store factory also receives a fresh executor, a BraroTixReducer and a
 * bootstrapper holding one NoFeedback item. The store is wrapped so that disposing it also
 * unregisters it from the state keeper. The wrapper, not the inner store, is registered and
 * returned, so callers and the keeper share one object. Each call to create registers a new
 * wrapper.
 */
package app.brarotix

import ru.caldefen.domain.feature.braroTix.store.BraroTixArgs
import ru.caldefen.domain.feature.braroTix.store.BraroTixStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class BraroTixStoreCreator(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: BraroTixExecutorsFactory,
    private val args: BraroTixArgs
) {
    private val bootstrapper = IntentList<BraroTixStore.Feedback>(
        BraroTixStore.Feedback.NoFeedback
    )

    private fun loadState(): BraroTixStore.State {
        return stateKeeper.get<BraroTixStore.State>(STATE_KEY) ?: BraroTixStore.State()
    }

    private fun saveStore(store: BraroTixStore) {
        // args is read here, its value is not used
        args.flow
        // The creator has no state property, so state inside this lambda is resolved from the
        // lambda's receiver.
        stateKeeper.register(store, STATE_KEY) { state }
    }

    fun create(): BraroTixStore {
        val tag = BraroTixStoreCreator::class.java.name
        val state = loadState()
        val executor = executorsFactory.create()
        val reducer = BraroTixReducer()

        val store = storeFactory.create(
            name = tag,
            initialState = state,
            bootstrapper = bootstrapper,
            executorFactory = executor,
            reducer = reducer
        )
        val wrapper = StoreWrapper(store, this)

        saveStore(wrapper)

        return wrapper
    }

    private class StoreWrapper(
        val store: Store<BraroTixStore.Intent, BraroTixStore.State, BraroTixStore.Effect>,
        val creator: BraroTixStoreCreator
    ) : BraroTixStore,
        Store<BraroTixStore.Intent, BraroTixStore.State, BraroTixStore.Effect> by store {
        override fun dispose() {
            store.dispose()
            creator.stateKeeper.unregister()
        }
    }

    companion object {
        /**
         * loadState and saveStore share this key, so a state saved for one store is what the next
         * create restores.
         */
        private const val STATE_KEY = "purchase_lists_store_state"
    }
}
