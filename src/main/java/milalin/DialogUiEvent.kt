/*
 * Button clicks from the dialog view, which the binder maps to store actions.
 */
package milalin

internal sealed class DialogUiEvent {

    object MoveClick : DialogUiEvent()

    object DeleteClick : DialogUiEvent()

}
