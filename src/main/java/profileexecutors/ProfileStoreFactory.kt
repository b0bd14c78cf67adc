package profileexecutors

import app.state2.StateKeeper
import profile.executors.ProfileExecutorsFactory
import ru.caldefen.domain.feature.profile.store.ProfileStore
import ru.caldefen.domain.model.payload.ProfileScreenPayload
import store2.IntentList
import store2.Store
import store2.StoreFactory

/**
 * Builds the profile store: on start it registers for profile payloads, follows the user's state,
 * fetches the user and handles the payload the screen was opened with.
 */
class ProfileStoreFactory(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ProfileExecutorsFactory,
    private val payload: ProfileScreenPayload,
) {

    fun createStore(): ProfileStore {
        val store = storeFactory.create(
            name = ProfileStoreFactory::class.java.name,
            initialState = stateKeeper.consume(STATE_KEY) ?: ProfileStore.State(),
            bootstrapper = IntentList(
                ProfileStore.Action.Initialize,
                ProfileStore.Action.Resume,
                ProfileStore.Action.Exit,
                ProfileStore.Action.ProcessPayload(payload),
            ),
            executorFactory = executorsFactory.createExecutor(),
            reducer = ProfileReducer(),
        )
        return DelegatingStore(store).also { wrapper ->
            stateKeeper.register(store = wrapper, key = STATE_KEY) { state }
        }
    }

    // Disposing the store also ends its saved state registration.
    private inner class DelegatingStore(
        private val store: Store<ProfileStore.Intent2, ProfileStore.State, ProfileStore.Label>,
    ) : ProfileStore, Store<ProfileStore.Intent2, ProfileStore.State, ProfileStore.Label> by store {
        override fun dispose() {
            store.dispose()
            stateKeeper.unregister()
        }
    }

    private companion object {
        const val STATE_KEY = "profile_store_state"
    }
}
