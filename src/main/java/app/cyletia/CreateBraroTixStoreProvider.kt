/*
 * Returns the CreateBraroTixStore built by the given CreateBraroTixComponent, adding no setup of
 * its own.
 */
package app.cyletia

import app.purchases.createlist.CreateBraroTixComponent
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore

object CreateBraroTixStoreProvider {

    internal fun createStore(factory: CreateBraroTixComponent): CreateBraroTixStore {
        return factory.createStore()
    }
}
