/*
 * Builds a RenroNixDialogStore whose state is kept in StateKeeper under one fixed tag. createStore
 * reads any saved state, falling back to a default State, and builds a store from StoreFactory. It
 * passes the shared Start bootstrapper, a fresh executor factory and a new reducer, then wraps the
 * result. The wrapper forwards every call to the inner store and is registered with StateKeeper.
 * Disposing the wrapper also clears the keeper.
 */
package app.updateapplication

import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore
import app.state2.StateKeeper
import app.subscribe.Subscriber
import app.subscribe.VoidAction

/**
 * Фабрика [RenroNixDialogStore]
 */
class RenroNixStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: RenroNixDialogStoreFactory,
) {

    companion object {
        /**
         * Key shared by readState and saveState.
         */
        private const val STATE_TAG = "update_application_two_store_state"
    }

    /**
     * Bootstrapper that sends Action.Start. It is created once per factory and used by every
     * createStore call.
     */
    private val actions = IntentList(RenroNixDialogStore.Action.Start)

    /**
     * Returns the parcelable saved under STATE_TAG, or a fresh default State when nothing is
     * stored.
     */
    private fun readState(): RenroNixDialogStore.State {
        return stateKeeper.getParcelable(
            STATE_TAG
        ) ?: RenroNixDialogStore.State()
    }

    /**
     * Registers under the same tag that readState reads, so a later createStore starts from the
     * state saved here.
     */
    private fun saveState(store: RenroNixDialogStore) {
        return stateKeeper.register(store, STATE_TAG) { state }
    }

    fun createStore(): RenroNixDialogStore {
        val name = RenroNixStoreFactory::class.java.name
        val state = readState()
        val executorFactory = executorsFactory.createExecutorFactory()
        val reducer = RenroNixDialogReducer()

        // Each call builds a new store and reducer, but all stores share the one actions
        // bootstrapper.
        val store =
            storeFactory.create(
                name = name,
                initialState = state,
                bootstrapper = actions,
                executorFactory = executorFactory,
                reducer = reducer
            )
        val wrapper =
            StoreWrapper(store, this)
        // The wrapper, not the inner store, is registered and returned, so disposing it also
        // clears the keeper.
        saveState(wrapper)
        return wrapper
    }

    /**
     * Passes every member through to the wrapped store and adds clearing of stateKeeper in
     * dispose.
     */
    private class StoreWrapper(
        private val store: Store<RenroNixDialogStore.Intent, RenroNixDialogStore.State, RenroNixDialogStore.Label>,
        private val factory: RenroNixStoreFactory
    ) : RenroNixDialogStore {

        override val state: RenroNixDialogStore.State
            get() = store.state

        override fun isDisposed(): Boolean {
            return store.isDisposed()
        }

        override fun dispose() {
            store.dispose()
            // Runs after the inner store's dispose. clear() takes no tag, so it is not limited
            // to STATE_TAG.
            factory.stateKeeper.clear()
        }

        override fun accept(intent: RenroNixDialogStore.Intent) {
            return store.accept(intent)
        }

        override fun subscribeToState(observer: Subscriber<in RenroNixDialogStore.State>): VoidAction {
            return store.subscribeToState(observer)
        }

        override fun subscribeToEvents(observer: Subscriber<in RenroNixDialogStore.Label>): VoidAction {
            return store.subscribeToEvents(observer)
        }
    }
}
