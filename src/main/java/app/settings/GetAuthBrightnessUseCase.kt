/*
 * Returns the stored auth brightness flag from UserPreferences synchronously, without taking any
 * input.
 */
package app.settings

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class GetAuthBrightnessUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<Unit, Boolean>() {

    override fun run(parameters: Unit): Boolean =
        sharedPreferencesRepository.isAuthBrightnessEnabled()
}
