/*
 * User inputs that the binder maps one-to-one onto store actions.
 */
package fastdelivery.dialog2

sealed class ViewEvent {
	object Positive : ViewEvent()
	object Negative : ViewEvent()
	object Dismiss : ViewEvent()
}
