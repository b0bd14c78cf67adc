/*
 * Builds the shipment method store, restoring earlier state from the state keeper and registering
 * the store so its state can be saved again. create reads the saved state or falls back to a
 * default State, gets an executor factory, and starts the store with the Initial intent as its
 * bootstrap. The returned wrapper delegates everything to the inner store except dispose, which
 * also clears the keeper.
 */
package shipmentmethod

import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore
import app.state2.StateKeeper
import store2.Store
import store2.StoreFactory

class ShipmentMethodStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ShipmentMethodExecutorsFactory
) {

    private fun loadState(): ShipmentMethodStore.State {
        return stateKeeper
            .getParcelable<ShipmentMethodStore.State>(STATE_KEY)
            ?: ShipmentMethodStore.State()
    }

    private fun saveState(store: ShipmentMethodStore) {
        stateKeeper.register(store, STATE_KEY, StoreStateSelector)
    }

    fun create(): ShipmentMethodStore {
        val name = ShipmentMethodStoreFactory::class.java.name

        val state = loadState()

        val executorFactory = executorsFactory.createExecutor()

        val store = storeFactory.create(
            name = name,
            initialState = state,
            bootstrapper = store2.IntentList(
                ShipmentMethodStore.Empty.Initial
            ),
            executorFactory = executorFactory,
            reducer = ShipmentMethodReducer()
        )

        val wrapper = object : ShipmentMethodStore, Store<ShipmentMethodStore.Action, ShipmentMethodStore.State, ShipmentMethodStore.Effect> by store {
            // Disposing the store also drops its saved state.
            override fun dispose() {
                store.dispose()
                stateKeeper.clear()
            }
        }

        // Registered under the same key loadState reads, so a later create restores this store's
        // state.
        saveState(wrapper)

        return wrapper
    }

    private object StoreStateSelector : (ShipmentMethodStore) -> ShipmentMethodStore.State {
        override fun invoke(store: ShipmentMethodStore): ShipmentMethodStore.State = store.state

    }
    companion object {
        private const val STATE_KEY = "shipment_method_store_state"

    }

}
