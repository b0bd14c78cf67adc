package app.updateapplication

import store2.eablkybsjg_2
import store2.lqeggnwhkg_2
import store2.wkgbmnqykc_2
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore
import app.state2.StateKeeper
import app.subscribe.iobyxmoadg_2
import app.subscribe.zoijcleaow_2

/**
 * Фабрика [RenroNixDialogStore]
 */
class RenroNixStoreFactory(
    private val storeFactory: lqeggnwhkg_2,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: RenroNixDialogStoreFactory,
) {

    companion object {
        /**
         * Key shared by readState and saveState, so a saved state is read back under the same tag.
         */
        private const val STATE_TAG = "update_application_two_store_state"
    }

    /**
     * Bootstrapper that sends Action2.Start. It is created once per factory and used by every
     * createStore call.
     */
    private val actions = wkgbmnqykc_2(RenroNixDialogStore.Action2.Start)

    private fun readState(): RenroNixDialogStore.State {
        return stateKeeper.getParcelable(
            STATE_TAG
        ) ?: RenroNixDialogStore.State()
    }

    private fun saveState(store: RenroNixDialogStore) {
        return stateKeeper.register(store, STATE_TAG) { state }
    }

    fun createStore(): RenroNixDialogStore {
        val name = RenroNixStoreFactory::class.java.name
        // Restores the state saved under STATE_TAG, or uses a default State() when nothing is
        // stored.
        val state = readState()
        val executorFactory = executorsFactory.createExecutorFactory()
        val reducer = RenroNixDialogReducer()

        val store =
            storeFactory.iobyxmoadg(
                name = name,
                initialState = state,
                bootstrapper = actions,
                executorFactory = executorFactory,
                reducer = reducer
            )
        val wrapper =
            StoreWrapper(store, this)
        // The wrapper, not the inner store, is registered, so the saved value is read through the
        // wrapper's state.
        saveState(wrapper)
        return wrapper
    }

    /**
     * Passes every member through to the wrapped store and adds clearing of stateKeeper in
     * eablkybsjg.
     */
    private class StoreWrapper(
        private val store: eablkybsjg_2<RenroNixDialogStore.Intent2, RenroNixDialogStore.State, RenroNixDialogStore.Label>,
        private val factory: RenroNixStoreFactory
    ) : RenroNixDialogStore {

        override val state: RenroNixDialogStore.State
            get() = store.state

        override fun iobyxmoadg(): Boolean {
            return store.iobyxmoadg()
        }

        override fun eablkybsjg() {
            store.eablkybsjg()
            // Runs after the inner store's eablkybsjg. clear() takes no tag, so it is not limited
            // to STATE_TAG.
            factory.stateKeeper.clear()
        }

        override fun accept(intent: RenroNixDialogStore.Intent2) {
            return store.accept(intent)
        }

        override fun zoijcleaow(observer: zoijcleaow_2<RenroNixDialogStore.State>): iobyxmoadg_2 {
            return store.zoijcleaow(observer)
        }

        override fun ppxfxbqfkf(observer: zoijcleaow_2<RenroNixDialogStore.Label>): iobyxmoadg_2 {
            return store.ppxfxbqfkf(observer)
        }
    }
}
