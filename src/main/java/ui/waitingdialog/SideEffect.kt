/*
 * One-off effects sent toward the view, such as Dismiss.
 */
package ui.waitingdialog

sealed class SideEffect {
    object Dismiss : SideEffect()
}
