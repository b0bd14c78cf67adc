/*
 * Closed set of signup actions: singleton objects carry no data, while data classes carry a
 * payload such as a date, error details, message text or SMS code.
 */
package app.signup

import app.error2.ErrorInfo
import java.util.Date

/**
 * Being sealed, every subtype is declared here, so a when over it can be exhaustive.
 */
sealed class SignupAction {
    object Idle : SignupAction()
    object Refresh : SignupAction()
    object Cancel : SignupAction()
    data class ShowPromoNotValid(val errorMessage: String?) : SignupAction()
    data class OnBirthClicked(val selectedDate: Date) : SignupAction()
    data class ShowError(val error: ErrorInfo?) : SignupAction()
    data class ShowMessage(val message: CharSequence?) : SignupAction()
    data class SetSmsCode(val smsCode: String) : SignupAction()
    object Submit : SignupAction()
}
