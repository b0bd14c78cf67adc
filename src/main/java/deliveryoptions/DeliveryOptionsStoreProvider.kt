/*
 * Creates the delivery options store by delegating entirely to the given factory, holding no state
 * itself.
 */
package deliveryoptions

import app.deliveryoptions.DeliveryOptionsStoreFactory
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore

object DeliveryOptionsStoreProvider {

    fun createStore(
        factory: DeliveryOptionsStoreFactory
    ): DeliveryOptionsStore = factory.create()
}
