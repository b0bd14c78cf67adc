/*
 * Supplies a BrabeNixStore by delegating to the given BrabeNixStoreFactory; the module holds no
 * state.
 */
package app.redirect.paysuccess

import brabenix.BrabeNixStoreFactory
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore

object BrabeNixStoreModule {

    fun provideBrabeNixStore(factory: BrabeNixStoreFactory): BrabeNixStore {
        return factory.createStore()
    }
}
