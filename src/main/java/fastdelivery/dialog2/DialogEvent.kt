/*
 * Outgoing dialog events; the binder emits Dismiss when the store reports CloseEffect.
 */
package fastdelivery.dialog2

sealed class DialogEvent{
	object Dismiss : DialogEvent()
}
