/*
 * Creates the dialog store with its state restored from the state keeper, or built from the dialog
 * arguments when nothing was saved. The inner store gets the executor factory, a new reducer and a
 * bootstrapper. It is then wrapped so that dispose also unregisters from the state keeper. The
 * wrapper is registered so its state is saved under the same key that restoreState reads.
 */
package zalvinor.store

import app.state2.StateKeeper
import store2.StoreExecutor as Executor
import store2.IntentList as SimpleBootstrapper
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore

class ZalviNorStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ExecutorsFactory,
    private val dialogArguments: ZalviNorDialogArgs,
) {
    /**
     * This is created once per factory instance, so every store from createStore shares the same
     * bootstrapper object.
     */
    private val stores = SimpleBootstrapper(ZalviNorDialogStore)

    private fun saveStore(store: ZalviNorDialogStore) {
        // The state getter is registered under the same key that restoreState reads.
        stateKeeper.register(store, KEY_STORE_STATE, ZalviNorDialogStore::state)
    }

    fun createStore(): ZalviNorDialogStore {
        val name: String = ZalviNorStoreFactory::class.java.name
        val state: ZalviNorDialogStore.State = restoreState()
        val executor: () -> Executor<ZalviNorDialogStore.Action2, ZalviNorDialogStore.Companion, ZalviNorDialogStore.State, ZalviNorDialogStore.SelectionAction, ZalviNorDialogStore.Command> = executorsFactory.provideExecutor()
        val reducer: ZalviNorReducer = ZalviNorReducer()


        val store: Store<ZalviNorDialogStore.Action2, ZalviNorDialogStore.State, ZalviNorDialogStore.Command> = storeFactory.create(
            name = name,
            initialState = state,
            bootstrapper = stores,
            executorFactory = executor,
            reducer = reducer,
        )

        // The wrapper delegates every Store member to the inner store and overrides only dispose.
        val storeWrapper = object : ZalviNorDialogStore, Store<ZalviNorDialogStore.Action2, ZalviNorDialogStore.State, ZalviNorDialogStore.Command> by store {
            override fun dispose() {
                store.dispose()
                // This unregisters after the inner store is disposed, so the state keeper stops
                // tracking the store once it is torn down.
                stateKeeper.unregister()
            }
        }

        // The wrapper is registered rather than the inner store, so the keeper holds the same
        // object that callers dispose.
        saveStore(storeWrapper)

        return storeWrapper
    }

    private fun restoreState(): ZalviNorDialogStore.State {
        // Saved state wins, and the dialog arguments are used only when the keeper has nothing
        // under the key.
        return stateKeeper.get(KEY_STORE_STATE) ?: dialogArguments.createInitialState()
    }

    private fun ZalviNorDialogArgs.createInitialState(): ZalviNorDialogStore.State {
        return ZalviNorDialogStore.State(
            selectedProductFirst = selectedProductFirst,
            selectedProductSecond = selectedProductSecond,
            productsFirst = productsFirst,
            productsSecond = productsSecond,
        )
    }

    private companion object {
        /**
         * Registration and restore both use this key, so changing it stops previously saved state
         * from being found.
         */
        private const val KEY_STORE_STATE: String = "build_your_combo_dialog_store_state"
    }
}
