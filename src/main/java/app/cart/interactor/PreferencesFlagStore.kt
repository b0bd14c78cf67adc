/*
 * Reads and writes the first-launch flag by passing each call straight to the injected
 * UserPreferences.
 */
package app.cart.interactor

import app.storage.api.UserPreferences

class PreferencesFlagStore(private val sharedPreferencesRepository: UserPreferences) {

    fun isFirstLaunch(): Boolean =
        sharedPreferencesRepository.isFirstLaunch

    fun setFirstLaunch(value: Boolean) {
        sharedPreferencesRepository.setFirstLaunch(value)
    }
}
