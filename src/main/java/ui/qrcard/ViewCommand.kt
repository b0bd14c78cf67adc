/*
 * One-off commands that UpdateApplicationViewModel sends the view; CloseDialog follows ignoring an
 * update.
 */
package ui.qrcard

sealed class ViewCommand {
    object CloseDialog : ViewCommand()
}
