/*
 * Shipment screen events: message and error carry nullable values, Dismiss carries nothing, and
 * the fast-delivery dialog event carries its arguments.
 */
package app.delivery2

import app.error2.ErrorInfo
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs

sealed class ShipmentEvent {
    data class ShowMessage(val message: String?): ShipmentEvent()
    data class ShowError(val error: ErrorInfo?): ShipmentEvent()
    object Dismiss : ShipmentEvent()
    data class ShowFastDeliveryDialog(val payload: FastDeliveryDialogArgs): ShipmentEvent()
}
