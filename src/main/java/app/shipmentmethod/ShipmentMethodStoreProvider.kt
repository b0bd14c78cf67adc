/*
 * Creates a ShipmentMethodStore by calling the given factory's create, adding no setup of its own.
 */
package app.shipmentmethod

import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore
import shipmentmethod.ShipmentMethodStoreFactory

object ShipmentMethodStoreProvider {
    fun createStore(factory: ShipmentMethodStoreFactory): ShipmentMethodStore {
        return factory.create()
    }
}
