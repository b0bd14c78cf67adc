package app.remote.source

import app.access.AuthorizationResult
import app.storage.api.UserPreferences
import ru.caldefen.domain.exception.UserAuthorizationException

internal open class AuthorizedRemoteSource(
    private val sharedPreferencesRepository: UserPreferences,
) {

    // Runs the block only for an authorized user, otherwise fails with the given error type.
    protected suspend fun executeAuthorized(
        block: suspend () -> Unit,
        errorType: AuthorizationResult,
    ) {
        // The check runs before the block, so an unauthorized user triggers no request at all.
        if (!sharedPreferencesRepository.isAuthorized()) {
            throw UserAuthorizationException(errorType)
        }
        // Whatever the block throws reaches the caller unchanged.
        block()
    }
}
