package darkmode

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences
import theme.DarkModeState

class GetDarkModeUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<Unit, DarkModeState>() {

    /**
     * Reads the stored state synchronously; ObserveDarkModeUseCase gives updates over time.
     */
    override fun execute(parameters: Unit): DarkModeState =
        sharedPreferencesRepository.getDarkModeState()
}
