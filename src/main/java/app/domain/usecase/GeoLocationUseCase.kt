/*
 * Fetches the full city list from the city service with no input; the dispatcher is handed to the
 * ResultUseCase base.
 */
package app.domain.usecase

import app.api2.CityService
import app.domain.base.ResultUseCase
import cities.Cities
import kotlinx.coroutines.CoroutineDispatcher

class GeoLocationUseCase(
    private val geoRemoteSource: CityService,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Cities>(coroutineDispatcher){

    override suspend fun execute(parameters: Unit): Cities = geoRemoteSource.getCities()
}
