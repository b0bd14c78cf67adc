/*
 * Forwards the Store interface to the wrapped store; disposing it also unregisters the factory's
 * state keeper after the inner store is disposed.
 */
package syvoTra

import store2.Store
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraStore

class StoreWrapper(
    private val store: Store<SyvoTraStore.Intent, SyvoTraStore.State, SyvoTraStore.Effect>,
    private val factory: SyvoTraStoreFactory
) : SyvoTraStore, Store<SyvoTraStore.Intent, SyvoTraStore.State, SyvoTraStore.Effect> by store {
    override fun dispose() {
        store.dispose()
        factory.stateKeeper.unregister()
    }
}
