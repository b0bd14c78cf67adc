/*
 * User events from the dialog view; only a click is defined.
 */
package obravan.ui

sealed class DialogEvent {
    object Click : DialogEvent()
}
