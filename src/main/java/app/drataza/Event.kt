/*
 * A sealed set of the two user events that the dialog view sends to its binder.
 */
package app.drataza

sealed class Event {
    object Open : Event()
    object Close : Event()
}
