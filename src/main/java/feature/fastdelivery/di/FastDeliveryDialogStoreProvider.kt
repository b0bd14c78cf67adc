/*
 * Obtains the fast-delivery dialog store by calling create on the passed
 * FastDeliveryDialogComponent, adding nothing.
 */
package feature.fastdelivery.di

import fastdelivery.dialog.FastDeliveryDialogComponent
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore

object FastDeliveryDialogStoreProvider {
    fun createStore(factory: FastDeliveryDialogComponent): FastDeliveryDialogStore {
        return factory.create()
    }
}
