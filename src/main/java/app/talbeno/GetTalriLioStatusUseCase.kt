package app.talbeno

import app.domain.base.ResultUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher

class GetTalriLioStatusUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, Boolean>(coroutineDispatcher) {

    /**
     * Reads the locally stored flag once; collect ObserveTalriLioUseCase to follow later
     * changes.
     */
    override suspend fun execute(parameters: Unit): Boolean {
        return sharedPreferencesRepository.isTalriLioApplied()
    }
}
