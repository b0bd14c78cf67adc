/*
 * Builds the delivery-options store. The generic factory assembles it from the saved or default
 * state, the bootstrap intent list, a fresh executor factory and the reducer. A private wrapper
 * then exposes it as DeliveryOptionsStore by delegating every Store member. The wrapper is
 * registered with the state keeper under one key so its state can be restored on the next create,
 * and disposing it also ends that registration.
 */
package app.deliveryoptions

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore
import app.state2.StateKeeper

class DeliveryOptionsStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: DeliveryOptionsExecutorsFactory,
) {

    // Actions dispatched by the bootstrapper when the store starts
    private val sections = IntentList(
        DeliveryOptionsStore.Effect.Close,
    )

    // Restores the saved state, or starts from the defaults
    private fun readState(): DeliveryOptionsStore.State = stateKeeper.consume(KEY_STATE)
        ?: DeliveryOptionsStore.State()

    /**
     * Inside the lambda, state resolves from the lambda's receiver rather than from this factory,
     * which has no such property, so the keeper reads the store's state when it saves.
     */
    private fun saveState(store: DeliveryOptionsStore) =
        stateKeeper.register(store, KEY_STATE) { state }

    fun create(): DeliveryOptionsStore {
        val storeWrapper = StoreWrapper(
            store = storeFactory.create(
                name = DeliveryOptionsStoreFactory::class.java.name,
                initialState = readState(),
                bootstrapper = sections,
                executorFactory = executorsFactory.create(),
                reducer = DeliveryOptionsReducer(),
            ),
            factory = this,
        )

        saveState(storeWrapper)

        return storeWrapper
    }

    private class StoreWrapper(
        private val store: Store<DeliveryOptionsStore.Action2, DeliveryOptionsStore.State, DeliveryOptionsStore.Outcome>,
        private val factory: DeliveryOptionsStoreFactory,
    ) : DeliveryOptionsStore, Store<DeliveryOptionsStore.Action2, DeliveryOptionsStore.State, DeliveryOptionsStore.Outcome> by store {

        /**
         * The inner store is disposed first, and only then is the state keeper registration
         * removed.
         */
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }

    private companion object {
        const val KEY_STATE = "delivery_options_store_state"
    }
}
