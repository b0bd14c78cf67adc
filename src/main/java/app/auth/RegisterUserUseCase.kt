/*
 * Registers a user through the remote registration service on the given dispatcher. It sends the
 * form fields together with the previously saved token, a freshly fetched token and the session
 * id, then stores the returned token and expiry in user preferences.
 */
package app.auth

import app.api2.RegistrationService
import app.domain.base.CoroutineUseCase
import app.error2.FetchToken
import app.storage.api.UserPreferences
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class RegisterUserUseCase(
    private val registrationRemoteSource: RegistrationService,
    private val sharedPreferencesRepository: UserPreferences,
    private val deviceUtils: TokenProvider,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<RegisterUserUseCase.Params, FetchToken>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): FetchToken {
        // Read before anything is written, so the request carries the old stored token even though
        // this call replaces it afterwards.
        val savedToken = sharedPreferencesRepository.token
        val token = deviceUtils.fetchToken()
        val sessionId = sharedPreferencesRepository.getSessionId()

        return registrationRemoteSource.registerUser(
            parameters.phone,
            parameters.loymaxToken,
            parameters.smsCode,
            parameters.email,
            parameters.firstName,
            parameters.lastName,
            parameters.gender,
            parameters.birthday,
            parameters.card,
            parameters.password,
            parameters.repeatedPassword,
            parameters.promocode,
            savedToken,
            token,
            sessionId
        ).also {
            // Runs only after registerUser returns; if it throws, the saved token and expiry stay
            // unchanged.
            sharedPreferencesRepository.setToken(it.token)
            sharedPreferencesRepository.expiresAt = it.expiresAt
        }
    }

    /**
     * Nullable card and password fields are forwarded as-is, so callers may omit them.
     */
    data class Params(
        val phone: String,
        val loymaxToken: String,
        val smsCode: String,
        val email: String,
        val firstName: String,
        val lastName: String,
        val gender: String,
        val birthday: String,
        val card: String?,
        val password: String?,
        val repeatedPassword: String?,
        val promocode: String
    )
}
