package ru.caldefen.presentation.screen.brinera

import form.ui.FormUiModel

private class RegistrationStateApplier(
    private val state: BrineRaViewModel.RegistrationFormState,
    private val model: BrineRaViewModel
) : (FormUiModel) -> FormUiModel {

    /**
     * Copies the saved form fields into the model; when no pending error exists the rest is left
     * as is.
     */
    override fun invoke(form: FormUiModel): FormUiModel {
        val base = form.copy(
            userName = state.userName,
            phone = state.phone,
            email = state.email,
            additionalField = state.additionalField,
            orderNumber = state.orderNumber,
            selectedOrderType = state.selectedOrderType
        )

        val error = model.pendingFormError ?: return base

        // With a pending error, its file and item id are restored and completeness is recomputed
        // over the merged result.
        return base.copy(
            file = error.second.fileEncoded,
            itemId = error.first
        ).let {
            it.copy(isFormComplete = it.isFormComplete())
        }
    }
}
