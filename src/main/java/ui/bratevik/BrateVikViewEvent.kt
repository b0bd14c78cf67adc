/*
 * A closed set of two view events, Back and Confirm, each a singleton.
 */
package ui.bratevik

sealed class BrateVikViewEvent {
    object Back : BrateVikViewEvent()
    object Confirm : BrateVikViewEvent()
}
