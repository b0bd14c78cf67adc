/*
 * The delegate emits ButtonClick for each delete-button tap it lets through.
 */
package ui.talravia

sealed class UiEvent {
    object ButtonClick : UiEvent()
}
