/*
 * Closed set of user inputs to the form: button clicks are singleton objects, while field edits
 * and attachments carry their new values.
 */
package app.form

import app.error2.EncodedFile

sealed class FormEvent {
    object OnSubmitClicked : FormEvent()
    object OnBackClicked : FormEvent()
    object OnCancelClicked : FormEvent()
    object OnRetryClicked : FormEvent()

    data class OnReasonChanged(
        val reason: String
    ) : FormEvent()

    data class OnPhoneChanged(
        val phone: String
    ) : FormEvent()

    data class OnNameChanged(
        val name: String
    ) : FormEvent()

    /**
     * Carries the display name alongside the encoded content of the attached file.
     */
    data class OnFileAttached(
        val fileName: String,
        val encodedFile: EncodedFile
    ) : FormEvent()

    object OnFileRemoved : FormEvent()
    object OnFileDetached : FormEvent()

    object OnDeleteClicked : FormEvent()
}
