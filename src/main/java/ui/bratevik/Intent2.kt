package ui.bratevik

/**
 * Sealed, so the binder's mapping to store actions needs no else branch.
 */
sealed class Intent2 {
    object Back : Intent2()
    object Confirm : Intent2()
}
