/*
 * View events for the store-backed dialog; UpdateInfo maps Dismiss to a store intent.
 */
package ui.qrcard

sealed class UpdateDialogEvent {
    object Dismiss : UpdateDialogEvent()
}
