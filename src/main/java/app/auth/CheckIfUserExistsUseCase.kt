/*
 * Looks up a phone number's status through the registration service and returns its isOnSite flag
 * as the use case's Boolean result.
 */
package app.auth

import app.api2.RegistrationService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class CheckIfUserExistsUseCase(
    private val registrationRemoteSource: RegistrationService,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<CheckIfUserExistsUseCase.Params, Boolean>(coroutineDispatcher) {
    data class Params(
        val phone: String,
    )

    /**
     * Exceptions from getPhoneStatus leave execute uncaught; no fallback value is produced here.
     */
    override suspend fun execute(parameters: Params): Boolean {
        val isUser = registrationRemoteSource.getPhoneStatus(phone = parameters.phone).isOnSite

        return isUser
    }
}
