/*
 * Supplies a DrataZaDialogStore by asking the given StoreHolder to create one; the provider keeps
 * no state.
 */
package drataza

import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore
import zalrivik.StoreHolder

public object DrataZaDialogStoreProvider {
    public fun provideStore(factory: StoreHolder): DrataZaDialogStore {
        val store: DrataZaDialogStore = factory.createStore()
        return store
    }
}
