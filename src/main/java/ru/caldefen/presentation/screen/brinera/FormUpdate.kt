package ru.caldefen.presentation.screen.brinera

import form.ui.FormUiModel

/**
 * Clears the attached file name and content, then recomputes whether sending is enabled.
 */
internal class FormUpdate : (FormUiModel) -> FormUiModel {
    override fun invoke(form: FormUiModel): FormUiModel {
        var result = form.copy(
            filename = null,
            file = null
        )
        // The send button state is derived after clearing, so it reflects the cleared form.
        return result.copy(isButtonEnabled = result.isFormComplete())
    }
}
