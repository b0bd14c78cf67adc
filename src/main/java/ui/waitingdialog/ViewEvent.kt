/*
 * Dialog view events; the binder maps Started to Show and ButtonClick to Hide.
 */
package ui.waitingdialog

sealed class ViewEvent {
    object Started : ViewEvent()
    object ButtonClick : ViewEvent()
}
