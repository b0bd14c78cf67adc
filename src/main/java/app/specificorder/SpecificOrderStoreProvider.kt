/*
 * Creates a SpecificOrderStore by delegating entirely to the given factory's createStore.
 */
package app.specificorder

import app.collect.SpecificOrderStoreFactory
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore

object SpecificOrderStoreProvider {
    fun createStore(factory: SpecificOrderStoreFactory): SpecificOrderStore = factory.createStore()
}
