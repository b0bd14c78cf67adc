/*
 * The only user action the dialog view reports: a confirm-button click.
 */
package shopdetails.dialog2

sealed class ShopDetailsAction {
    object ClickAction : ShopDetailsAction()
}
