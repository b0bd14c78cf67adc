/*
 * Events the popup view emits, which the binder maps to store actions.
 */
package app.promocode.popup2

sealed class PopupEvent {
    object Initial : PopupEvent()
    object ButtonClick : PopupEvent()
}
