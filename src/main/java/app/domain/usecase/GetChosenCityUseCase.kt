/*
 * Synchronously reads the current city from the city store and passes a null through unchanged to
 * the caller.
 */
package app.domain.usecase

import app.api2.CityStore
import app.domain.base.SyncUseCase
import ru.caldefen.domain.model.city.CityDetails

class GetChosenCityUseCase(
    private val sharedPreferencesRepository: CityStore,
) : SyncUseCase<Unit, CityDetails?>(){

    override fun run(parameters: Unit): CityDetails? {
        return sharedPreferencesRepository.getCurrentCity()
    }
}
