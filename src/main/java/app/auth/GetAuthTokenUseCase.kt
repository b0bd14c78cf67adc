package app.auth

import app.storage.api.UserPreferences
import usecase.DeviceIdUseCase

class GetAuthTokenUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : DeviceIdUseCase() {

    /**
     * Returns null when no token is stored, for example after logout.
     */
    override fun execute(params: Unit): String? {
        return sharedPreferencesRepository.getAuthToken()
    }

}
