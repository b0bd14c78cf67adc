/*
 * User actions the dialog view emits; the binder maps each one to a store action.
 */
package privacypolicy2

sealed class ViewEvent {
    object AcceptEvent : ViewEvent()
    object DismissEvent : ViewEvent()

    object ReadPolicyEvent : ViewEvent()

    object CancelEvent : ViewEvent()
}
