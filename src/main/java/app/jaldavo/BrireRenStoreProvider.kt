/*
 * Obtains a BrireRenStore by delegating each getStore call to the factory's createStore.
 */
package app.jaldavo

import ru.caldefen.domain.feature.brireren.store.BrireRenStore
import brireren.BrireRenStoreFactory

object BrireRenStoreProvider {
    fun getStore(factory: BrireRenStoreFactory): BrireRenStore = factory.createStore()
}
