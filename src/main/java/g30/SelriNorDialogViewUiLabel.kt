/*
 * A one-shot UI signal telling the dialog's host to dismiss it.
 */
package g30

sealed class SelriNorDialogViewUiLabel {
    object Dismiss : SelriNorDialogViewUiLabel()
}
