/*
 * Stores the given city as the current one in CityStore, synchronously through the SyncUseCase
 * base with no dispatcher.
 */
package app.domain.usecase

import app.api2.CityStore
import app.domain.base.SyncUseCase
import ru.caldefen.domain.model.city.CityDetails

class SaveCityUseCase(
     private val sharedPreferencesRepository: CityStore
) : SyncUseCase<SaveCityUseCase.Params, Unit>()
{
    /**
     * Returns Unit once the store call completes.
     */
    override fun run(parameters: Params) = saveCity(parameters)


    protected fun saveCity( parameters: Params){
        sharedPreferencesRepository.setCurrentCity(parameters.cityDetails)
    }

    data class Params(val cityDetails: CityDetails)

}
