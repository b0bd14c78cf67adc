/*
 * Decides whether the user gets access. Access is granted when preferences hold no stored access
 * or when the user has digitalChecks set.
 */
package app.usecase.common

import app.domain.base.ResultUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.user.User

class CheckUserAccessUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<CheckUserAccessUseCase.Params, Boolean>(coroutineDispatcher) {

    data class Params(val user: User)

    override suspend fun execute(parameters: Params): Boolean {
        // Any failure during the check falls back to granting access
        return try {
            // With stored access true and digitalChecks false, the result is false; every other
            // combination gives true.
            !sharedPreferencesRepository.hasStoredAccess() || parameters.user.digitalChecks
        } catch (e: Throwable) {
            true
        }
    }
}
