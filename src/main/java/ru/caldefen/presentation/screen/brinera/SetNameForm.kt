package ru.caldefen.presentation.screen.brinera

import app.error2.EncodedFile
import form.ui.FormUiModel

/**
 * Attaches a picked file: its name and its Base64 content.
 */
internal class SetNameForm(private val name: String, private val nameProvider: EncodedFile) : (FormUiModel) -> FormUiModel {
    override fun invoke(form: FormUiModel): FormUiModel {
        var step1 = form.copy(filename = name)
        var result = step1.copy(file = nameProvider.fileEncoded)
        // The send button state is recomputed last, so it sees both new fields.
        return result.copy(isButtonEnabled = result.isFormComplete())
    }
}
