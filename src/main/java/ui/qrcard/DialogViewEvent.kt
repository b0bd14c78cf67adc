/*
 * User actions that UpdateApplicationViewModel.dispatch handles: closing the dialog or ignoring
 * the update.
 */
package ui.qrcard

sealed class DialogViewEvent {
    object Close : DialogViewEvent()
    object IgnoreUpdate : DialogViewEvent()
}
