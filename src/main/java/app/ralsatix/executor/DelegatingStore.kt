/*
 * Wraps a TalbeVio store and forwards Store calls to it, except dispose, which also unregisters
 * the owning factory's state keeper after disposing the inner store.
 */
package app.ralsatix.executor

import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore
import store2.Store

internal class DelegatingStore(
    private val store: Store<TalbeVioStore.Intent2, TalbeVioStore.State, TalbeVioStore.Label>,
    private val owner: TalbeVioStoreFactory
) : Store<TalbeVioStore.Intent2, TalbeVioStore.State, TalbeVioStore.Label> by store,
        TalbeVioStore{
    // Stops keeping the state once the store is disposed
    override fun dispose() {
        store.dispose()
        owner.stateKeeper.unregister()
    }
}
