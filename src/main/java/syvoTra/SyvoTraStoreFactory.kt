package syvoTra

import store2.IntentList
import store2.StoreFactory
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraStore
import app.state2.StateKeeper

/**
 * Builds a SyvoTraStore whose state survives through StateKeeper under the key
 * "purchases_list_store_state"; loadState and saveState must use the same key or restored state is
 * lost.
 */
class SyvoTraStoreFactory(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: StateKeeper,
    private val executorsFactory: SyvoTraExecutorsFactory,
    private val args: SyvoTraArgs
) {
    // Action dispatched once when the store starts
    private val bootstrapper = IntentList(SyvoTraStore.Action.OnScreenOpened)

    // Restore the saved state or create the default one
    private fun loadState(): SyvoTraStore.State {
        // Check if state exist in StateKeeper
        return stateKeeper.consume<SyvoTraStore.State>("purchases_list_store_state")
            ?: SyvoTraStore.State(flow = args.flow) // Init default state
    }

    // Register the store so its state is saved in StateKeeper
    private fun saveState(store: SyvoTraStore) {
        // The lambda reads the store's current state at save time, not the state from creation.
        stateKeeper.register(store, "purchases_list_store_state") { state }
    }

    // Create new Store
    fun create(): SyvoTraStore {
        // loadState is evaluated here, once per create call; consume takes the saved state, so a
        // second create starts from args.flow defaults.
        val store = storeFactory.create(
            name = SyvoTraStoreFactory::class.java.name,  // Store name
            initialState = loadState(),              // Get current state
            bootstrapper = bootstrapper,
            executorFactory = executorsFactory.create(),    // Get work logic
            reducer = SyvoTraReducer()              // Get reduce logic
        )
        // The wrapper is registered, not the raw store, so dispose also unregisters from
        // StateKeeper.
        return StoreWrapper(store, this).apply(::saveState)
    }

    companion object
}
