/*
 * Declares one-off screen events: showing a message, or dismissing with a product id.
 */
package prilerel

sealed class ScreenEvent {
    data class ShowMessage(val message: CharSequence?) : ScreenEvent()
    data class OnDismiss(val productId: String?) : ScreenEvent()
}
