/*
 * Assembles the delivery-details store from any state kept under a fixed key, the Noop bootstrap
 * command, the executor lambda and the reducer. The store is wrapped so it also implements
 * DeliveryDetailsStore, and the wrapper is then registered with the state keeper. Disposing the
 * wrapper disposes the inner store and unregisters from the keeper.
 */
package app.deliverydetails2

import app.state2.StateKeeper
import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.deliverydetails.store.DeliveryDetailsStore

class DeliveryDetailsStoreCreator(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: DeliveryDetailsExecutorsFactory
) {

    private val initActions = SimpleBootstrapper(DeliveryDetailsStore.Command.Noop)

    private fun loadState(): DeliveryDetailsStore.State {
        // Falls back to a default State when nothing is kept under the key; a kept value of
        // another type would throw ClassCastException at the cast.
        return stateKeeper.get(STATE_KEY) as DeliveryDetailsStore.State? ?: DeliveryDetailsStore.State()
    }

    private fun saveState(store: DeliveryDetailsStore) {
        // The lambda evaluates state each time it is invoked, not once at registration.
        stateKeeper.register(store, STATE_KEY) { state }
    }

    fun create(): DeliveryDetailsStore {
        // saveState runs in also, after wrapping, so the keeper is given the wrapper rather than
        // the bare store.
        return DeliveryDetailsStoreWrapper(
            store = storeFactory.create(
                name = DeliveryDetailsStoreCreator::class.java.name,
                initialState = loadState(),
                bootstrapper = initActions,
                executorFactory = executorsFactory.createExecutors(),
                reducer = DeliveryDetailsReducer()
            ), creator = this
        ).also { saveState(it) }
    }

    sealed class Result {
        data class Site(val url: String) : Result()
    }

    /**
     * Forwards every Store member to the inner store except dispose, which also clears the keeper
     * registration.
     */
    class DeliveryDetailsStoreWrapper(
        private val store: Store<DeliveryDetailsStore.Intent2, DeliveryDetailsStore.State, DeliveryDetailsStore.Label>,
        private val creator: DeliveryDetailsStoreCreator
    ) : DeliveryDetailsStore,
        Store<DeliveryDetailsStore.Intent2, DeliveryDetailsStore.State, DeliveryDetailsStore.Label> by store {

        override fun dispose() {
            store.dispose()
            // The disposed store's state is no longer kept
            creator.stateKeeper.unregister()
        }
    }

    companion object {
        private const val STATE_KEY = "DELIVERY_DETAILS_STORE_STATE"
    }
}
