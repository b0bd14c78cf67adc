/*
 * Delegates to createStore on the app.trackingorder TrackingOrderStoreProvider passed as factory.
 */
package app.tracking2

import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore

object TrackingOrderStoreProvider {
    fun getStore(factory: app.trackingorder.TrackingOrderStoreProvider): TrackingOrderStore = factory.createStore()
}
