/*
 * Resets a password through the registration service and then fetches an auth token with the new
 * credentials, so a successful reset also signs the user in. Both steps run one after the other
 * inside a single execute call.
 */
package app.auth

import app.api2.RegistrationService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class RecoverPasswordUseCase(
    private val fetchAuthTokenUseCaseDelegate: app.auth.FetchAuthTokenUseCaseDelegate,
    private val registrationRemoteSource: RegistrationService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<RecoverPasswordUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * If resetPassword throws, the token fetch never runs, so no sign-in is tried with a password
     * that was not set.
     */
    override suspend fun execute(params: Params) {
        registrationRemoteSource.resetPassword(
            phone = params.phone,
            code = params.smsCode,
            password = params.password,
            repeatedPassword = params.repeatedPassword
        )
        // Signs in with params.password; repeatedPassword is sent only to the reset call.
        val authTokenParams = app.auth.FetchAuthTokenUseCaseDelegate.Params(params.phone, params.password)
        fetchAuthTokenUseCaseDelegate(authTokenParams)
    }

    data class Params(
        val phone: String,
        val smsCode: String,
        val password: String,
        val repeatedPassword: String
    )
}
