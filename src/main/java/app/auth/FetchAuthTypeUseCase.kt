package app.auth

import app.api2.AuthService
import app.domain.base.ResultUseCase
import app.model3.AuthMethod
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher

class FetchAuthTypeUseCase(
    private val authRemoteSource: AuthService,
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Unit>(coroutineDispatcher) {

    /**
     * Clearing first means a failed config fetch leaves no auth method stored rather than the
     * previous one.
     */
    override suspend fun execute(parameters: Unit) {
        // First clear the existing value
        sharedPreferencesRepository.setAuthMethod(null)

        // Fetch the new configuration from the server
        val authMethod: AuthMethod = authRemoteSource.getAuthType()
        // Written only when getAuthType returns without throwing.
        sharedPreferencesRepository.setAuthMethod(authMethod)
    }
}
