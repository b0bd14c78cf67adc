/*
 * Turns each store update into a new shipment method state through a data-class copy, leaving the
 * incoming state object unchanged. The when is used as an expression without an else branch, so
 * adding an Update subtype requires a new branch here.
 */
package shipmentmethod

import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore
import store2.Reducer

/**
 * Holds no state of its own, so one instance can serve the store for its whole life.
 */
internal class ShipmentMethodReducer : Reducer<ShipmentMethodStore.State, ShipmentMethodStore.Update> {
    override fun ShipmentMethodStore.State.reduce(
        result: ShipmentMethodStore.Update
    ): ShipmentMethodStore.State {
        // Loader touches only isLoading, and InfoUpdated only the five method flags, so
        // neither update resets the other's fields.
        return when (result) {
            is ShipmentMethodStore.Update.Loader -> {
                copy(
                    isLoading = result.isVisible
                )
            }
            is ShipmentMethodStore.Update.InfoUpdated -> {
                copy(
                    pickupIsVisible = result.pickupIsVisible,
                    deliveryIsVisible = result.deliveryIsVisible,
                    fastDeliveryIsVisible = result.fastDeliveryIsVisible,
                    partnerPickupIsVisible = result.partnerPickupIsVisible,
                    partnerDeliveryIsVisible = result.partnerDeliveryIsVisible,
                )
            }
        }
    }
}
