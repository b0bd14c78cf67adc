package app.update.dialog

import ru.caldefen.domain.feature.update.store.UpdateDialogStore
import app.state2.StateKeeper
import store2.IntentList
import store2.Store
import store2.StoreFactory

/**
 * Key under which the store state is saved to and restored from the state keeper; saving and
 * loading must use the same key.
 */
private const val STATE_KEY = "update_store_state"

class FavoritesController(
    private val storeFactory: StoreFactory,
    private val stateKeeper: StateKeeper,
    private val executorsFactory: ComponentBuilder
) {

    // UpdateDialogStoreWrapper - class implementing UpdateDialogStore interface on top of the underlying
    // internal mvi store; when disposed it also unregisters the store from the state keeper
    class UpdateDialogStoreWrapper(
        private val store: Store<UpdateDialogStore.Intent, UpdateDialogStore.State, UpdateDialogStore.Label>,
        private val controller: FavoritesController
    ) : UpdateDialogStore,
        Store<UpdateDialogStore.Intent, UpdateDialogStore.State, UpdateDialogStore.Label> by store {

        override fun dispose() {
            store.dispose()
            // Unregisters the saved-state supplier so the keeper stops asking a disposed store for
            // its state.
            controller.stateKeeper.unregister()
        }
    }

    /**
     * Restores the saved state if one exists, otherwise starts from a default state, and
     * dispatches Start through the bootstrapper.
     */
    fun createStore(): UpdateDialogStore = UpdateDialogStoreWrapper(
        store = storeFactory.create(
            name = FavoritesController::class.java.name,
            initialState = loadState(),
            bootstrapper = IntentList(UpdateDialogStore.Action.Start),
            executorFactory = executorsFactory.createExecutors(),
            reducer = UpdateDialogReducer()
        ),
        controller = this
    ).also { saveState(it) }

    /**
     * We will map private UpdateStore to internal states and feed state keeper with them
     */
    private fun saveState(store: UpdateDialogStore) {
        // The supplier reads the store's current state whenever the keeper saves, not the state at
        // registration.
        stateKeeper.register(store, STATE_KEY) { state }
    }

    private fun loadState(): UpdateDialogStore.State =
        stateKeeper.get(STATE_KEY) ?: UpdateDialogStore.State()
}
