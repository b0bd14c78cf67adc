/*
 * Reads the stored dark mode state synchronously from user preferences and returns it, taking no
 * input.
 */
package darkmode

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import app.theme.DarkModeState

class GetDarkModeUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<Unit, DarkModeState>() {

    override fun run(parameters: Unit): DarkModeState =
        sharedPreferencesRepository.darkModeState
}
