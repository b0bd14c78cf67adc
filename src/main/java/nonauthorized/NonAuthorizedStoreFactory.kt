/*
 * Assembles the NonAuthorized store. It restores state from the StateKeeper under a fixed key, or
 * builds state from the payload result when nothing is kept. The store starts with one InitData
 * effect carrying the payload's errorType, handled by the executor factory and
 * NonAuthorizedReducer. The returned wrapper delegates to the inner store, is registered for state
 * saving, and on dispose also unregisters from the keeper.
 */
package nonauthorized

import store2.IntentList
import store2.Store
import app.state2.StateKeeper
import store2.StoreFactory
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore
import ru.caldefen.domain.model.payload.NonAuthorizedPayload

class NonAuthorizedStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: NonAuthorizedExecutorsFactory,
    private val payload: NonAuthorizedPayload
) {

    private companion object {
        private const val STATE_KEY = "NonAuthorized_store_state"
    }

    private fun loadState(): NonAuthorizedStore.State {
        // A kept state wins, so after a restore payload.result is not used.
        return stateKeeper.get<NonAuthorizedStore.State>(STATE_KEY)
            ?: NonAuthorizedStore.State(result = payload.result)
    }

    private fun saveState(store: NonAuthorizedStore) {
        // The lambda reads state when the keeper invokes it, not at registration.
        stateKeeper.register(store, STATE_KEY) { state }
    }

    fun create(): NonAuthorizedStore {
        // The class name serves as the store name, so every store from this factory gets the same
        // name.
        val name = NonAuthorizedStoreFactory::class.java.name
        val state = loadState()
        val store = storeFactory.create(
            name = name,
            initialState = state,
            bootstrapper = IntentList(
                NonAuthorizedStore.NonAuthorizedEffect.InitData(
                    payload.errorType
                )
            ),
            executorFactory = executorsFactory.create(),
            reducer = NonAuthorizedReducer()
        )
        // Every Store member except dispose is delegated to the inner store. The wrapper, not the
        // inner store, is what gets registered and returned.
        val wrapper = object : NonAuthorizedStore,
            Store<NonAuthorizedStore.NonAuthorizedIntent, NonAuthorizedStore.State, NonAuthorizedStore.NonAuthorizedNews> by store {
            override fun dispose() {
                store.dispose()
                // The state is no longer kept once the store is gone.
                stateKeeper.unregister()
            }
        }

        saveState(wrapper)
        return wrapper
    }
}
