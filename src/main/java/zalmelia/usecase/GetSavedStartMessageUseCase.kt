/*
 * Reads the start message saved in user preferences and returns it unchanged, running on the
 * dispatcher given to the base use case.
 */
package zalmelia.usecase

import app.domain.base.ResultUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher

class GetSavedStartMessageUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, String>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): String {
        return sharedPreferencesRepository.getStartMessage()
    }
}
