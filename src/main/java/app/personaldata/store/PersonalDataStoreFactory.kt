/*
 * Builds the personal-data store with a fresh reducer, the executors from the executor factory and
 * a bootstrap list, starting from state the state keeper restores or a default State when none is
 * kept. The returned store is a wrapper that delegates everything to the built store. It is
 * registered with the state keeper so its current state can be saved, and disposing it also
 * unregisters the keeper.
 */
package app.personaldata.store

import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore.Intent
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore.Effect
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore.State

class PersonalDataStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PersonalDataExecutorsFactory
) {

    /**
     * Bootstrap list holding only Ready, passed to the store as its bootstrapper.
     */
    private val initialFlags = IntentList<PersonalDataStore.Bootstrap>(PersonalDataStore.Bootstrap.Ready)

    private fun loadState() =
        stateKeeper.get<State>(STATE_KEY) ?: State()

    private fun saveState(store: PersonalDataStore) {
        stateKeeper.register(store, STATE_KEY) { state }
    }

    fun create(): PersonalDataStore {
        val store = storeFactory.create(
            name = PersonalDataStoreFactory::class.java.name,
            initialState = loadState(),
            bootstrapper = initialFlags,
            executorFactory = executorsFactory.create(),
            reducer = PersonalDataReducer()
        )

        val storeWrapper = StoreWrapper(store, this)
        // The wrapper is registered rather than the inner store, so the keeper reads state from
        // the same object callers get and dispose.
        saveState(storeWrapper)

        return storeWrapper
    }

    companion object {
        private const val STATE_KEY = "personal_data_store_state"
    }

    private class StoreWrapper(
        private val store: Store<Intent, State, Effect>,
        private val factory: PersonalDataStoreFactory
    ) : PersonalDataStore, Store<Intent, State, Effect> by store {

        // Stops keeping the state once the store is disposed
        override fun dispose() {
            store.dispose()
            factory.stateKeeper.unregister()
        }
    }
}
