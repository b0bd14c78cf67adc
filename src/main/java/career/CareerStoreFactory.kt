/*
 * Builds the career store and ties its state to a state keeper. createStore restores saved state
 * or a default, then starts the store with the Loaded event, the provider's executor and the
 * career reducer. It wraps the raw store so that disposing it also drops the keeper registration.
 * The wrapper, not the raw store, is registered and returned.
 */
package career

import store2.IntentList
import store2.Store
import store2.StoreFactory
import app.state2.StateKeeper
import ru.caldefen.domain.feature.career.store.CareerStore

class CareerStoreFactory internal constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: CareerStoreProvider
) {
    /**
     * Fed to the store at startup, Loaded makes the executor dispatch a Site result.
     */
    private val bootstrapper = IntentList(CareerStore.Event.Loaded)

    /**
     * Falls back to a default State when nothing is saved under KEEPER_KEY, as on first creation.
     */
    private fun getSavedState(): CareerStore.State =
        stateKeeper.restore<CareerStore.State>(KEEPER_KEY) ?: CareerStore.State()

    private fun saveStore(store: CareerStore) {
        // The keeper reads the store's current state through this lambda each time it saves.
        stateKeeper.register(store, KEEPER_KEY) { state }
    }

    fun createStore(): CareerStore {
        val store = storeFactory.create(
            name = CareerStoreFactory::class.java.name,
            initialState = getSavedState(),
            bootstrapper = bootstrapper,
            executorFactory = executorsFactory.createStore(),
            reducer = CareerStateReducer()
        )

        val wrappedStore = StoreWrapper(
            store = store,
            factory = this@CareerStoreFactory
        )

        saveStore(store = wrappedStore)

        return wrappedStore
    }

    private class StoreWrapper(
        private val store: Store<CareerStore.Intent, CareerStore.State, CareerStore.Label>,
        private val factory: CareerStoreFactory
    ): CareerStore, Store<CareerStore.Intent, CareerStore.State, CareerStore.Label> by store {
        override fun dispose() {
            store.dispose()
            // Undoes the registration made in saveStore, after the store itself is disposed.
            factory.stateKeeper.unregister()
        }
    }

    // Сообщения исполнителя для редьюсера
    internal sealed class StoreDestination {
        data class Site(val url: String) : StoreDestination()
    }

    companion object {
        /**
         * restore and register use the same key, so saved state comes back on the next
         * createStore.
         */
        private const val KEEPER_KEY = "CAREER_STORE_STATE"
    }
}
