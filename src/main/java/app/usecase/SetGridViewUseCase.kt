/*
 * Saves the isGrid choice as a boolean flag through the preferences setFlag call, then returns
 * Unit, so callers learn only that the write finished.
 */
package app.usecase

import app.domain.base.ResultUseCase
import app.storage.api.UserPreferences


import kotlinx.coroutines.CoroutineDispatcher

class SetGridViewUseCase(
    private val preferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<SetGridViewUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(val isGrid: Boolean)

    override suspend fun execute(parameters: Params): Unit {
        preferencesRepository.setFlag(parameters.isGrid)
        return Unit
    }
}
