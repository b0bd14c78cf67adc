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
    object Store : GalbeRenState()
    object Additional : GalbeRenState()
    object OrderType : GalbeRenState()
    object File : GalbeRenState()
    object ButtonState : GalbeRenState()
}
