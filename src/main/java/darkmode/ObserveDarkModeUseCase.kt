/*
 * Exposes the stored dark mode state from user preferences as a flow, returned unchanged; the
 * dispatcher is only handed to the base use case.
 */
package darkmode

import app.domain.base.FlowUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.flow.Flow
import app.theme.DarkModeState
import kotlinx.coroutines.CoroutineDispatcher

class ObserveDarkModeUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, DarkModeState>(coroutineDispatcher) {

    override fun createFlow(parameters: Unit): Flow<DarkModeState> =
        sharedPreferencesRepository.observeDarkMode()
}
