/*
 * Builds a CatalogStore by delegating entirely to the given factory's createStore.
 */
package app.catalog.store

import app.catalog2.CatalogStoreFactory
import ru.caldefen.domain.feature.catalog.store.CatalogStore

object CatalogStoreProvider {
    fun createStore(factory: CatalogStoreFactory): CatalogStore = factory.createStore()
}
