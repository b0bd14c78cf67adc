/*
 * Delegates to the imported provider and returns its createStore result. The import is aliased as
 * a factory because it shares this object's simple name.
 */
package app.purchases.listdetails

import app.purchaselist.details.PurchasesListDetailsStoreProvider as PurchasesListDetailsStoreFactory
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore

object PurchasesListDetailsStoreProvider {
    fun createStore(factory: PurchasesListDetailsStoreFactory): PurchasesListDetailsStore {
        return factory.createStore()
    }
}
