/*
 * Sealed set of dialog outcomes that the binder publishes through its event subject.
 */
package qrcodedialog

sealed class DialogEvent {
    object PrimaryEvent : DialogEvent()
    object SecondaryEvent : DialogEvent()
}
