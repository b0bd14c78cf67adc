/*
 * User actions that QrCodeViewHolder emits and the binder maps to store intents.
 */
package qrcodedialog

sealed class ViewAction {
    object PrimaryAction : ViewAction()
    object SecondaryAction : ViewAction()
}
