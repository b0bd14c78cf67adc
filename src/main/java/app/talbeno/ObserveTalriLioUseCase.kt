/*
 * Hands out the preference store's TalriLio StateFlow, so collectors get the current applied flag
 * at once and then later changes, unlike the one-shot status read.
 */
package app.talbeno

import app.domain.base.FlowUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

class ObserveTalriLioUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(coroutineDispatcher) {

    override fun createFlow(parameters: Unit): StateFlow<Boolean> {
        return sharedPreferencesRepository.getTalriLioFlow()
    }
}
