/*
 * Writes the caller's agreement flag into user preferences as the TalriLio applied state, the same
 * preference type that GetTalriLioStatusUseCase and ObserveTalriLioUseCase read from; no remote
 * call is made.
 */
package app.talbeno

import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher

class SetTalriLioUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SetTalriLioUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(
        val isAgreementsApplied: Boolean
    )

    override suspend fun execute(parameters: Params) {
        val agreementsApplied = parameters.isAgreementsApplied
        sharedPreferencesRepository.setTalriLioApplied(agreementsApplied)
    }
}
