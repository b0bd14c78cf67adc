/*
 * Immutable state for a delivery screen: the address items, an error kind, which button variant to
 * show and whether it is enabled, and two partner-delivery flags. The defaults describe an empty
 * screen with no error and an unavailable, disabled button.
 */
package delivery

import app.address2.AddressItem

data class DeliveryScreenModel(
    val items: List<AddressItem> = emptyList(),
    val deliveryErrorType: DeliveryErrorType = DeliveryErrorType.NoError,
    val buttonType: ButtonType = ButtonType.UNAVAILABLE,
    val buttonIsEnabled: Boolean = false,
    val isPartnerDelivery: Boolean = false,
    val isPartnerPickupEnabled: Boolean = false
) {
    enum class ButtonType {
        UNAVAILABLE,
        AVAILABLE,
        EDIT,
        ARRANGE_DELIVERY
    }

    sealed class DeliveryErrorType {
        object Unavailable : DeliveryErrorType()
        object Cancelled : DeliveryErrorType()
        object NoError : DeliveryErrorType()
        object Unknown : DeliveryErrorType()
    }

    /**
     * Prints as Model(...) instead of the class name, with the same six properties the generated
     * data-class toString would list.
     */
    override fun toString(): String =
        "Model(items=$items, deliveryErrorType=$deliveryErrorType, buttonType=$buttonType, " +
            "buttonIsEnabled=$buttonIsEnabled, isPartnerDelivery=$isPartnerDelivery, " +
            "isPartnerPickupEnabled=$isPartnerPickupEnabled)"
}
