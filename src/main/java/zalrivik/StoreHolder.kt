/*
 * Creates the dialog store and keeps its state across recreation through the state keeper.
 * createStore first restores a saved state or builds one from the dialog arguments. It then passes
 * the bootstrapper, executor provider and reducer to the factory. The result is wrapped so that
 * disposing it also unregisters from the keeper, and the wrapper is registered for saving under a
 * fixed key.
 */
package zalrivik

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogArgs
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.Intent
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.Label
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.News
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.State

class StoreHolder(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: StoreExecutorFactory,
    private val args: DrataZaDialogArgs
) {
    /**
     * Serves as the store's bootstrapper; this class adds no items to it.
     */
    private val events = IntentList<News>()

    /**
     * A saved state takes priority, and the arguments are used only when the keeper holds nothing
     * under the key.
     */
    private fun loadState(): State {
        return stateKeeper.get<State>(STATE_KEY)
            ?: State(
                isRemove = args.isRemove,
                isWeightProduct = args.isWeightProduct,
                product = args.product,
                quareFenMode = args.quareFenMode
            )
    }

    private fun saveState(store: DrataZaDialogStore) {
        // The lambda returns the store's state at the moment the keeper saves it.
        stateKeeper.register(store, STATE_KEY) { state }
    }

    fun createStore(): DrataZaDialogStore {
        val store = storeFactory.create(
            name = StoreHolder::class.java.name,
            initialState = loadState(),
            bootstrapper = events,
            executorFactory = executorsFactory.createExecutorProvider(),
            reducer = DrataZaReducer()
        )

        // The wrapper, not the raw store, is registered and returned, so callers reach the
        // disposal below.
        return DelegatingStore(
            store = store,
            holder = this
        ).also { store ->
            saveState(store)
        }
    }

    private class DelegatingStore(
        private val store: Store<Intent, State, Label>,
        private val holder: StoreHolder
    ) : DrataZaDialogStore,
        Store<Intent, State, Label> by store {
        /**
         * Disposes the wrapped store first and then drops the keeper registration.
         */
        override fun dispose() {
            store.dispose()
            holder.stateKeeper.unregister()
        }
    }

    companion object {
        private const val STATE_KEY = "scan_excise_sticker_store_state"
    }
}
