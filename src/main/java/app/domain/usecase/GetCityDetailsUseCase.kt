/*
 * Fetches a single city's details by id from CityService, run on the dispatcher handed to the
 * CoroutineUseCase base.
 */
package app.domain.usecase

import app.api2.CityService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.city.CityDetails

class GetCityDetailsUseCase(
    private val geoSource: CityService,
    coroutineDispatcher: CoroutineDispatcher
): CoroutineUseCase<GetCityDetailsUseCase.Params, CityDetails>(coroutineDispatcher)
{
    /**
     * The service result is returned as is, with no mapping or fallback.
     */
    override suspend fun execute(parameters: Params) = geoSource.getCityById(parameters.cityId)


    data class Params(val cityId: String)

}
