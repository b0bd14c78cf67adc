/*
 * Applies one registration-form edit to a FormUiModel, replacing only the matching field through
 * copy and then recomputing the button's enabled flag.
 */
package ru.caldefen.presentation.screen.brinera

import form.ui.FormUiModel
import ru.caldefen.presentation.view.brinera.RegistrationFormView

internal class FormStateReducer(private val change: RegistrationFormView.FormChange) : (FormUiModel) -> FormUiModel {
    override fun invoke(form: FormUiModel): FormUiModel {
        val updated = when (change) {
            is RegistrationFormView.FormChange.NameChanged -> form.copy(userName = change.name)
            is RegistrationFormView.FormChange.PhoneChanged -> form.copy(phone = change.phone)
            is RegistrationFormView.FormChange.EmailChanged -> form.copy(email = change.email)
            is RegistrationFormView.FormChange.AdditionalChanged ->
                form.copy(additionalField = change.additionalField)
            is RegistrationFormView.FormChange.OrderNumberChanged -> form.copy(orderNumber = change.orderNumber)
            is RegistrationFormView.FormChange.OrderTypeChanged -> form.copy(selectedOrderType = change.orderType)
        }
        // Completeness is checked on the updated copy, not the input, so the flag reflects the
        // edit just applied.
        return updated.copy(isButtonEnabled = updated.isFormComplete())
    }
}
