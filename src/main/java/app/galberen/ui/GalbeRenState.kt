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
}
