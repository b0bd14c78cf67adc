/*
 * Builds an OrdersStore by calling create on the supplied factory alone.
 */
package orders

import app.orders.OrdersStoreFactory
import ru.caldefen.domain.feature.orders.store.OrdersStore

object OrdersStoreCreator {
    fun createStore(factory: OrdersStoreFactory): OrdersStore {
        return factory.create()
    }
}
