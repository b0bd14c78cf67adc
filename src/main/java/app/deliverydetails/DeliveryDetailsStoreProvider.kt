/*
 * Gets a DeliveryDetailsStore by calling create on the given creator.
 */
package app.deliverydetails

import app.deliverydetails2.DeliveryDetailsStoreCreator
import ru.caldefen.domain.feature.deliverydetails.store.DeliveryDetailsStore

object DeliveryDetailsStoreProvider {
  fun provideStore(factory: DeliveryDetailsStoreCreator): DeliveryDetailsStore = factory.create()
}
