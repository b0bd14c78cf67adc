/*
 * Builds the filter store from state restored under a fixed key, or from a default State. The
 * store is bootstrapped with Init carrying the argument filters, and a fresh executor and reducer
 * are passed to the generic store factory. The result is wrapped and registered with the state
 * keeper; the wrapper unregisters on dispose.
 */
package app.calteza

import store2.IntentList
import store2.StoreFactory
import app.state2.StateKeeper
import ru.caldefen.domain.feature.calteza.store.CalteZaArgs
import ru.caldefen.domain.feature.calteza.store.CalteZaStore

class CalteZaStoreFactory(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: StateKeeper,
    private val executorsFactory: CalteZaExecutorsFactory,
    args: CalteZaArgs
) {

    private val storeHolder = IntentList(CalteZaStore.Bootstrap.Init(args.filters))

    private fun loadState(): CalteZaStore.State {
        // A null from consume means nothing was kept, so the store starts from an empty default
        // State.
        return stateKeeper.consume(STORE_STATE_KEY) ?: CalteZaStore.State()
    }

    private fun saveStore(calteZaStore: CalteZaStore) {
        stateKeeper.register(calteZaStore, STORE_STATE_KEY) { CalteZaStateSelector(this) }
    }

    fun createStore(): CalteZaStore {
        val name = this::class.java.name
        val initState = loadState()
        val executorsFactory = executorsFactory.create()
        val reducerFactory = CalteZaReducer()

        return CalteZaStoreWrapper(
            storeFactory.create(
                name = name,
                initialState = initState,
                bootstrapper = storeHolder,
                executorFactory = executorsFactory,
                reducer = reducerFactory
            ),
            this
        ).also { saveStore(it) }
    }

    companion object {
        private const val STORE_STATE_KEY = "shop_filters_store_state"
    }


}
