/*
 * Creates the waiting dialog store, starting from the state saved in the state keeper or from
 * Idle. The executor comes from the factory, and the reducer replaces the whole state with each
 * message. No bootstrapper is passed here, so no startup events are set up. The returned wrapper
 * delegates to the factory store, unregisters from the state keeper on dispose, and is registered
 * for saving before it is returned.
 */
package app.galsalix

import app.state2.StateKeeper
import store2.Reducer
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.galsalix.store.WaitingGalsaLixDialogStore

class WaitingDeliveryDialogComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: WaitingDeliveryExecutorsFactory
) {
    private fun loadState(): WaitingGalsaLixDialogStore.State {
        // The cast is to a nullable type, so a missing entry falls through to Idle, while an entry
        // of another type throws ClassCastException.
        return stateKeeper.consume(KEY_STATE) as WaitingGalsaLixDialogStore.State?
            ?: WaitingGalsaLixDialogStore.State.Idle
    }

    private fun saveState(store: WaitingGalsaLixDialogStore) {
        stateKeeper.register(store, KEY_STATE) { state }
    }

    fun createStore(): WaitingGalsaLixDialogStore {
        val storeToWrap = storeFactory.create(
            name = WaitingDeliveryDialogComponent::class.java.name,
            initialState = loadState(),
            executorFactory = executorsFactory.provideExecutor(),
            // Each message is the new state itself
            reducer = Reducer { result -> result }
        )

        val store = object : WaitingGalsaLixDialogStore,
            Store<WaitingGalsaLixDialogStore.Intent2, WaitingGalsaLixDialogStore.State, WaitingGalsaLixDialogStore.Label> by storeToWrap {

            override fun dispose() {
                storeToWrap.dispose()
                // Stop keeping this store's state once it is disposed
                stateKeeper.unregister()
            }
        }
        saveState(store)
        return store
    }

    companion object {
        private const val KEY_STATE = "waiting_delivery_availability_dialog_store_state"
    }
}
