package darkmode

import app.domain.base.FlowUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.flow.Flow
import theme.DarkModeState
import coroutine.AppCoroutineDispatcher

class ObserveDarkModeUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: AppCoroutineDispatcher
) : FlowUseCase<Unit, DarkModeState>(coroutineDispatcher) {

    /**
     * Returns the preferences flow for dark mode state, which the base class runs on the supplied
     * dispatcher.
     */
    override fun createFlow(parameters: Unit): Flow<DarkModeState> =
        sharedPreferencesRepository.observeDarkModeState()
}
