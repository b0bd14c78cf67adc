/*
 * One-off event from the binder telling its observer to close the dialog.
 */
package shopdetails.dialog2

sealed class ShopDetailsEvent {
    object CloseDialog : ShopDetailsEvent()
}
