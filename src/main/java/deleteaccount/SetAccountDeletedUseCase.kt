/*
 * Stores in user preferences whether the account was deleted by the user, copying the flag from
 * Params.
 */
package deleteaccount

import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher

class SetAccountDeletedUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SetAccountDeletedUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * Whatever value is given is written, so false is stored just as true is, replacing any
     * earlier flag.
     */
    override suspend fun execute(parameters: Params) {
        sharedPreferencesRepository.setDeletedByUser(parameters.isDeletedByUser)
    }

    data class Params(
        val isDeletedByUser: Boolean
    )
}
