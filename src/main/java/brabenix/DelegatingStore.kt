package brabenix

import store2.Store
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore

class DelegatingStore(
    private val store: Store<BrabeNixStore.Action2, BrabeNixStore.State, BrabeNixStore.Label>,
    private val factory: BrabeNixStoreFactory,
) : BrabeNixStore, Store<BrabeNixStore.Action2, BrabeNixStore.State, BrabeNixStore.Label> by store {

    // Disposing the store also releases its state in the state keeper
    override fun dispose() {
        // The inner store is disposed before the state keeper is unregistered.
        store.dispose()
        // Without this the keeper would keep its reference to the disposed store.
        factory.stateKeeper.unregister()
    }
}
