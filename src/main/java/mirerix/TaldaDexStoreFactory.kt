/*
 * Builds the TaldaDex store around a generic store from the injected factory, starting from
 * previously saved state when there is any and dispatching Load at bootstrap. The returned wrapper
 * delegates all store calls, registers itself so its current state can be saved, and on dispose
 * tears down both the store and that registration.
 */
package mirerix

import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

class TaldaDexStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: TaldaDexExecutorsFactory
) {

    private val initialIntents = IntentList(
        TaldaDexStore.Action.Load
    )

    /**
     * With nothing saved under the key, consume yields null and a default State is used.
     */
    private fun loadState(): TaldaDexStore.State = stateKeeper.consume(stateHolderKey)
        ?: TaldaDexStore.State()

    private fun saveStore(store: TaldaDexStore) {
        stateKeeper.register(store, stateHolderKey) { state }
    }

    fun createStore(): TaldaDexStore {
        val name = TaldaDexStoreFactory::class.java.name
        val state = this.loadState()
        val executors = executorsFactory.create()
        val reducer = TaldaDexReducer()

        val delegate = storeFactory.create(
            name = name,
            initialState = state,
            bootstrapper = initialIntents,
            executorFactory = executors,
            reducer = reducer
        )

        val inst = object : TaldaDexStore,
            Store<TaldaDexStore.Intent, TaldaDexStore.State, TaldaDexStore.Effect> by delegate {
            override fun dispose() {
                    delegate.dispose()
                    stateKeeper.unregister()
                }
            }
        // Registered only after creation, since the lambda reads the wrapper's state.
        saveStore(inst)
        return inst
    }

    companion object {
        private const val stateHolderKey = "share_promo_store_state"
    }

}
