package ui.qrcard

/**
 * The only event the dialog sends; eventToIntent maps it to Dismiss.
 */
internal sealed class UpdateDialogEvent {
    object Dismiss : UpdateDialogEvent()
}
