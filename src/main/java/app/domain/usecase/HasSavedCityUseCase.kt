/*
 * Synchronous check that is true exactly when the city store's current city is non-null.
 */
package app.domain.usecase

import app.api2.CityStore
import app.domain.base.SyncUseCase

class HasSavedCityUseCase(
    private val sharedPreferencesRepository: CityStore,
) : SyncUseCase<Unit, Boolean>(){

    override fun run(parameters: Unit): Boolean {
        return sharedPreferencesRepository.getCurrentCity() != null
    }
}
