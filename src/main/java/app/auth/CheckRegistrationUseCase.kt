/*
 * Checks a phone number before registration and, if it is not taken, fetches the email status.
 * Both lookups go to the same remote service in a fixed order, and the phone lookup's card flag is
 * returned alongside the email result.
 */
package app.auth

import app.api2.RegistrationService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import registration.FetchSmsModel
import ru.caldefen.domain.exception.ExistingUserException

class CheckRegistrationUseCase(
    private val registrationRemoteSource: RegistrationService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<CheckRegistrationUseCase.Params, Pair<FetchSmsModel, Boolean>>(
    coroutineDispatcher
) {
    data class Params(val phone: String, val email: String)

    override suspend fun execute(parameters: Params): Pair<FetchSmsModel, Boolean> {
        val data = registrationRemoteSource.getPhoneStatus(phone = parameters.phone)
        /**
         * An existing user stops the flow here, so the email-status request is never sent for that
         * phone.
         */
        if (data.isOnSite) throw ExistingUserException()

        return fetchRegisterSms(
            email = parameters.email,
            phone = parameters.phone,
            isHaveCard = data.haveCard
        )
    }

    private suspend fun fetchRegisterSms(
        phone: String,
        email: String,
        isHaveCard: Boolean
    ): Pair<FetchSmsModel, Boolean> {
        val result = registrationRemoteSource.getEmailStatus(phone = phone, email = email)

        // The second value is the card flag from the phone lookup, not from the email request.
        return result to isHaveCard
    }
}
