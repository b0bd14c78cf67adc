/*
 * Lists the one-shot signals the screen can receive; one can carry message text.
 */
package ui.bratevik

sealed class Effect {
    object Finish : Effect()
    data class ShowMessage(val message: CharSequence?) : Effect()
    object ShowLoading : Effect()
}
