/*
 * Asks the auth service to resend the SMS for a phone number and token on the given dispatcher,
 * and returns the service's SMS model.
 */
package app.auth

import app.api2.AuthService
import app.domain.base.CoroutineUseCase
import auth3.AuthSmsModel
import kotlinx.coroutines.CoroutineDispatcher

class ConfirmPhoneUseCase(
    private val authRemoteSource: AuthService,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<ConfirmPhoneUseCase.Params, AuthSmsModel>(coroutineDispatcher) {

    override suspend fun execute(params: Params): AuthSmsModel {
        // This call only resends the SMS and checks no code.
        return authRemoteSource.resendAuthSms(params.phone, params.token)
    }

    data class Params(
        val phone: String,
        val token: String
    )
}
