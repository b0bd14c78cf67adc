/*
 * Sends a code to the given phone number through the registration service's sendRegistrationCode
 * call and yields Unit.
 */
package app.auth

import app.api2.RegistrationService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class FetchRecoverySmsUseCase(
    private val registrationRemoteSource: RegistrationService,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<FetchRecoverySmsUseCase.Params, Unit>(coroutineDispatcher) {
    data class Params(
        val phone: String,
    )

    /**
     * Failures surface only as exceptions from sendRegistrationCode.
     */
    override suspend fun execute(parameters: Params) {
        registrationRemoteSource.sendRegistrationCode(
            phone = parameters.phone
        )
    }
}
