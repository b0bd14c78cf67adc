package app.personaldata.store

import app.state2.StateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore.Intent
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore.Label
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore.State

internal class PersonalDataStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: PersonalDataExecutorsFactory
) {

    private val initialFlags = SimpleBootstrapper(PersonalDataStore.Bootstrap.Ready)

    private fun loadState() =
        stateKeeper.get(STATE_KEY) as State? ?: State()

    private fun saveState(store: PersonalDataStore) {
        // Registers the wrapper, so the kept state is read from it at save time, not copied now.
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

        // Wrapping lets dispose also unregister from the state keeper; the wrapper is what gets
        // registered and returned.
        val storeWrapper = StoreWrapper(store, this)
        saveState(storeWrapper)

        return storeWrapper
    }

    companion object {
        private const val STATE_KEY = "personal_data_store_state"
    }

    private class StoreWrapper(
        private val store: Store<Intent, State, Label>,
        private val factory: PersonalDataStoreFactory
    ) : PersonalDataStore, Store<Intent, State, Label> by store {

        // Stops keeping the state once the store is disposed
        override fun dispose() {
            store.dispose()
            // Runs after the store is disposed, so no state is kept for a store that no longer
            // exists.
            factory.stateKeeper.unregister()
        }
    }
}
