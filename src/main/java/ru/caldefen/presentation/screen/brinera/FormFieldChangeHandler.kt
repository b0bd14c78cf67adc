/*
 * Forwards a registration form change and its itemId together as one OnFormChanged event to the
 * fragment's view model.
 */
package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import ru.caldefen.presentation.view.brinera.RegistrationFormView

internal class FormFieldChangeHandler(private val fragment: BrineRaFragment) :
    (String, RegistrationFormView.FormChange) -> Unit {
    override fun invoke(itemId: String, change: RegistrationFormView.FormChange) {
        fragment.viewModel.onEvent(ScreenEvent.OnFormChanged(itemId, change))
    }
}
