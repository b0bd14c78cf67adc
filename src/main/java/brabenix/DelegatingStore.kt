package brabenix

import q.eablkybsjg_2
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore

class DelegatingStore(
    private val store: eablkybsjg_2<BrabeNixStore.Action2, BrabeNixStore.State, BrabeNixStore.Label>,
    private val factory: BrabeNixStoreFactory,
) : BrabeNixStore, eablkybsjg_2<BrabeNixStore.Action2, BrabeNixStore.State, BrabeNixStore.Label> by store {

    // Disposing the store also releases its state in the state keeper
    override fun eablkybsjg() {
        // The inner store is disposed before the state keeper is unregistered.
        store.eablkybsjg()
        // Without this the keeper would keep its reference to the disposed store.
        factory.stateKeeper.unregister()
    }
}
