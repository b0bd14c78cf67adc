/*
 * User actions emitted by the dialog view and turned into store intents by the binder's
 * eventMapper.
 */
package app.brivevik

sealed class QuareFenEvent {
    object Confirm : QuareFenEvent()
    object Dismiss : QuareFenEvent()
    object DecreaseClicked : QuareFenEvent()
    object IncreaseClicked : QuareFenEvent()
}
