/*
 * Sealed set of user events from BrabeNixView; Click is the only one.
 */
package valtevex

sealed class ViewEvent {

    object Click : ViewEvent()
}
