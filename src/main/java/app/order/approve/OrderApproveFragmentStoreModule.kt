/*
 * Supplies an OrderApproveFragmentStore by passing the call to the factory's createStore and
 * returning its result unchanged.
 */
package app.order.approve

import app.orderapprove.OrderApproveStoreFactory
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore

object OrderApproveFragmentStoreModule {
    fun provideOrderApproveFragmentStore(factory: OrderApproveStoreFactory): OrderApproveFragmentStore {
        return factory.createStore()
    }
}
