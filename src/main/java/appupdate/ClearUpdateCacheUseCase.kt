/*
 * Clears cached update data in user preferences on the dispatcher given to the base use case;
 * nothing is returned.
 */
package appupdate

import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import app.storage.api.UserPreferences

class ClearUpdateCacheUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit) {
        sharedPreferencesRepository.clearUpdateCache()
    }
}
