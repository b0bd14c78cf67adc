/*
 * Obtains a PrireVelStore by delegating each getStore call to the factory's createStore.
 */
package app.prirevel

import ru.caldefen.domain.feature.prirevel.store.PrireVelStore
import prirevel.PrireVelStoreFactory

object PrireVelStoreProvider {
    fun getStore(factory: PrireVelStoreFactory): PrireVelStore = factory.createStore()
}
