/*
 * Taps the dialog view can emit; the binder's eventMapper turns each one into a store action.
 */
package purchaselist.sharedwithyou.dialog

sealed class ViewEvent {
    object SaveClick : ViewEvent()
    object DetailsClick : ViewEvent()
}
