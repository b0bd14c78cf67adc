/*
 * Delegates all store behaviour to the wrapped store, and on dispose also unregisters the
 * factory's state keeper after disposing the store.
 */
package app.calteza

import store2.Store
import ru.caldefen.domain.feature.calteza.store.CalteZaStore

class CalteZaStoreWrapper(
    private val store: Store<CalteZaStore.Intent2, CalteZaStore.State, CalteZaStore.Label>,
    private val factory: CalteZaStoreFactory
) : CalteZaStore, Store<CalteZaStore.Intent2, CalteZaStore.State, CalteZaStore.Label> by store {

    override fun dispose() {
        store.dispose()
        factory.stateKeeper.unregister()
    }

}
