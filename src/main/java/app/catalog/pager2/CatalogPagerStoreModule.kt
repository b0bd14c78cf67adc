/*
 * Supplies a CatalogPagerStore by handing creation to the given CatalogPagerComponent's
 * createStore.
 */
package app.catalog.pager2

import app.catalog.CatalogPagerComponent
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore

object CatalogPagerStoreModule {

    fun provideCatalogPagerStore(factory: CatalogPagerComponent): CatalogPagerStore = factory.createStore()
}
