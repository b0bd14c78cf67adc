/*
 * User actions from the view. eventMapper turns each one into a store intent.
 */
package prilerel

sealed class ViewEvent {
    object DismissEvent : ViewEvent()
    object ActionEvent : ViewEvent()
}
