package app.galberen.ui

/**
 * Screen states for the combo section; exactly one applies at a time.
 */
sealed class GalbeRenState {
    object Content : GalbeRenState()

    object Empty : GalbeRenState()

    object Error : GalbeRenState()

    object Loading : GalbeRenState()

    object Hidden : GalbeRenState()

    // Payloads of a changed banner page row, each naming the part of the row to rebind.
    object Updated : GalbeRenState()
    object FillFields : GalbeRenState()
    object UpdateOrderType : GalbeRenState()
    object UpdateAttachment : GalbeRenState()
    object UpdateSendButton : GalbeRenState()
}
