/*
 * View events that MitaNixDialogBinder.eventMapper turns into store intents.
 */
package ui.mitanix

sealed class ViewEvent {
    object Opened : ViewEvent()
    object ButtonClicked : ViewEvent()
}
