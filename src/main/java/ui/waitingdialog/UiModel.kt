/*
 * Dialog models for rendering; the binder maps store Idle to Idle.
 */
package ui.waitingdialog

sealed class UiModel {
    object Idle : UiModel()
}
