package ru.caldefen.presentation.screen.brinera

import form.ui.FormUiModel

/**
 * Clears the name error and encoded name, then recomputes whether sending is enabled.
 */
internal class FormUpdate : (FormUiModel) -> FormUiModel {
    override fun invoke(form: FormUiModel): FormUiModel {
        var result = form.copy(
            nameError = null,
            nameEncoded = null
        )
        // isSendEnabled is derived after clearing, so it reflects the cleared form.
        return result.copy(isSendEnabled = result.isSent())
    }
}
