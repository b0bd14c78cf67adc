package ru.caldefen.presentation.screen.brinera

import app.error2.EncodedFile
import form.ui.FormUiModel

/**
 * Stores the name as nameError and the encoded file as nameEncoded.
 */
internal class SetNameForm(private val name: String, private val nameProvider: EncodedFile) : (FormUiModel) -> FormUiModel {
    override fun invoke(form: FormUiModel): FormUiModel {
        var step1 = form.copy(nameError = name)
        var result = step1.copy(nameEncoded = nameProvider.getFileEncoded())
        // isSendEnabled is recomputed last, so it sees both new fields.
        return result.copy(isSendEnabled = result.isSent())
    }
}
