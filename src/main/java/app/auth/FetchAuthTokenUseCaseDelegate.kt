/*
 * Requests an auth token for a phone number, sending the caller's optional credentials with the
 * stored device id and current push token, then saves the returned token and expiry in user
 * preferences. It has no dispatcher and runs in the caller's coroutine context.
 */
package app.auth

import app.api2.AuthService
import app.error2.FetchToken
import app.storage.api.UserPreferences
import app.sync.TokenProvider

class FetchAuthTokenUseCaseDelegate(
    private val sharedPreferencesRepository: UserPreferences,
    private val authRemoteSource: AuthService,
    private val deviceUtils: TokenProvider,
) {
    /**
     * Only phone is required, and the nullable credentials are forwarded unchanged, so any
     * combination, including none, reaches fetchAuthToken.
     */
    data class Params(
        val phone: String,
        val password: String? = null,
        val token: String? = null,
        val code: String? = null,
    )

    suspend operator fun invoke(parameters: Params): FetchToken {
        /**
         * A null push token becomes an empty string through orEmpty, so the request is still sent.
         */
        val fetchTokenResponse = authRemoteSource.fetchAuthToken(
            phone = parameters.phone,
            password = parameters.password,
            deviceId = sharedPreferencesRepository.deviceId,
            pushToken = deviceUtils.fetchToken().orEmpty(),
            token = parameters.token,
            code = parameters.code
        )

        /**
         * Saved only after fetchAuthToken returns, so a thrown call leaves the previously stored
         * token and expiry untouched.
         */
        this.sharedPreferencesRepository.setToken(fetchTokenResponse.token)
        this.sharedPreferencesRepository.expiresAt = fetchTokenResponse.expiresAt

        /**
         * The whole response is returned, so callers can read more than the saved fields.
         */
        return fetchTokenResponse
    }
}
