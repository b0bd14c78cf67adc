package app.delivery2

/**
 * Every flag defaults to false, so ShipmentMethodModel() shows no method and no loading.
 */
data class ShipmentMethodModel(
    val isLoading: Boolean = false,
    val pickupIsVisible: Boolean = false,
    val deliveryIsVisible: Boolean = false,
    val fastDeliveryIsVisible: Boolean = false,
    val partnerPickupIsVisible: Boolean = false,
    val partnerDeliveryIsVisible: Boolean = false
)
