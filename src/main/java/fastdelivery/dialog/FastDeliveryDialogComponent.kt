/*
 * Builds the fast-delivery dialog store. Its first state is the one kept by the state keeper under
 * a fixed key, or the dialog arguments when nothing was kept. create() builds the factory's store
 * with an empty bootstrapper, the executors provider and a reducer that replaces the whole state.
 * It wraps that store so disposal also clears the keeper, then registers the wrapper so its
 * current state is saved under the same key.
 */
package fastdelivery.dialog

import store2.IntentList
import store2.Reducer
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore
import app.state2.StateKeeper

class FastDeliveryDialogComponent(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: FastDeliveryDialogExecutorsFactory,
    private val args: FastDeliveryDialogArgs
) {

    private fun obtainState(): FastDeliveryDialogStore.State {
        // When the keeper yields null for the key, availability and the time window come straight
        // from the arguments.
        return stateKeeper.consume<FastDeliveryDialogStore.State>(STATE_KEEPER_KEY)
            ?: FastDeliveryDialogStore.State(
                isAvailable = args.isAvailable,
                fromTime = args.fromTime,
                toTime = args.toTime
            )
    }

    private fun saveStore(store: FastDeliveryDialogStore) {
        // The key must match the one obtainState reads, or a kept state would never be found
        // again.
        stateKeeper.register(store, STATE_KEEPER_KEY, StateSelector)
    }

    // Every message already carries the complete new state.
    private fun reduce(state: FastDeliveryDialogStore.State, result: FastDeliveryDialogStore.State): FastDeliveryDialogStore.State {
        return result
    }

    fun create(): FastDeliveryDialogStore {
        return StoreDelegate(
            store = storeFactory.create(
                name = FastDeliveryDialogComponent::class.java.name,
                initialState = obtainState(),
                bootstrapper = IntentList<FastDeliveryDialogStore.Companion>(),
                executorFactory = executorsFactory.createExecutorsProvider(),
                reducer = Reducer<FastDeliveryDialogStore.State, FastDeliveryDialogStore.State> { result -> reduce(this, result) }
            ),
            component = this
        ).also(::saveStore)
    }

    companion object {

        private const val STATE_KEEPER_KEY = "fast_delivery_dialog_store_state"
    }

    private object StateSelector : (FastDeliveryDialogStore) -> FastDeliveryDialogStore.State {
        override fun invoke(store: FastDeliveryDialogStore): FastDeliveryDialogStore.State {
            return store.state
        }
    }

    /**
     * Forwards every Store member to the inner store and changes only dispose.
     */
    private class StoreDelegate(
        val store: Store<FastDeliveryDialogStore.Action, FastDeliveryDialogStore.State, FastDeliveryDialogStore.Effect>,
        val component: FastDeliveryDialogComponent
    ) : FastDeliveryDialogStore,
        Store<FastDeliveryDialogStore.Action, FastDeliveryDialogStore.State, FastDeliveryDialogStore.Effect> by store {

        override fun dispose() {
            store.dispose()
            // This calls unregisterAll on the keeper, not an unregister for this component's key
            // alone.
            component.stateKeeper.unregisterAll()
        }
    }
}
