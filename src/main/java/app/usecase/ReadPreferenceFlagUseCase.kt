/*
 * Reads a boolean flag from user preferences and returns false when the read throws, reporting the
 * error first.
 */
package app.usecase

import app.domain.base.CoroutineUseCase
import app.result.Result
import app.storage.api.UserPreferences
import app.sync.AuthCallback
import kotlinx.coroutines.CoroutineDispatcher

class ReadPreferenceFlagUseCase(
    private val preferencesRepository: UserPreferences,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        // Every Throwable from getFlag is caught here, so the read never throws out of execute.
        val result = try {
            Result.success(preferencesRepository.getFlag())
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return when (result) {
            is Result.Failure -> {
                // The error goes to onCancel before the false default is returned.
                logger.onCancel(result.error)
                false
            }
            is Result.Success -> result.result
        }
    }
}
