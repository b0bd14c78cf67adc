package app.auth

import app.api2.AuthService
import app.domain.base.CoroutineUseCase
import auth3.AuthSmsModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Asks the auth service to send a sign-in code to the phone; the model carries the token to sign
 * in with and the window before a new code may be asked for.
 */
class RequestSmsCodeUseCase(
    private val authRemoteSource: AuthService,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<RequestSmsCodeUseCase.Params, AuthSmsModel>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): AuthSmsModel =
        authRemoteSource.getAuthSms(parameters.phoneNumber)

    data class Params(
        val phoneNumber: String,
    )
}
