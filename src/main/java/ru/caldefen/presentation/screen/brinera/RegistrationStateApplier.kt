package ru.caldefen.presentation.screen.brinera

import form.ui.FormUiModel

internal class RegistrationStateApplier(
    private val state: BrineRaViewModel.RegistrationFormState,
    private val model: BrineRaViewModel
) : (FormUiModel) -> FormUiModel {

    /**
     * Copies the saved form fields into the model; when no file is pending the rest is left as
     * is.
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

        val error = model.pendingFile ?: return base

        // With a pending file, its content and name are attached and completeness is recomputed
        // over the merged result.
        return base.copy(
            file = error.second.fileEncoded,
            filename = error.first
        ).let {
            it.copy(isButtonEnabled = it.isFormComplete())
        }
    }
}
