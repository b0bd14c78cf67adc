/*
 * Commands the binder sends to the popup view; only dismissal exists.
 */
package app.promocode.popup2

sealed class PopupCommand {
    object Dismiss: PopupCommand()
}
