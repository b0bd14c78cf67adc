/*
 * Saves the chosen dark mode state to user preferences, then passes the same state to the request
 * listener registrar, synchronously and in that order; Params carries the state.
 */
package darkmode

import app.api2.RequestListenerRegistrar
import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import app.theme.DarkModeState

class SetDarkModeUseCase(
    private val darkModeRepository: RequestListenerRegistrar,
    private val sharedPreferencesRepository: UserPreferences,
) : SyncUseCase<SetDarkModeUseCase.Params, Unit>() {

    override fun run(parameters: Params) {
        sharedPreferencesRepository.setDarkModeState(parameters.darkModeState)
        darkModeRepository.addRequestListener(parameters.darkModeState)
    }

    data class Params(val darkModeState: DarkModeState)
}
