/*
 * Actions the binder sends to its host; Dismiss is the only one.
 */
package ui.mitanix

sealed class DialogAction {
    object Dismiss : DialogAction()
}
