/*
 * The only user action the dialog view emits: tapping close.
 */
package g30

sealed class Intent {
    object CloseClicked : Intent()
}
