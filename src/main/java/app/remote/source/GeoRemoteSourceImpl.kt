/*
 * Implements CityService on top of GeoApi: each method fetches a response, passes it through
 * requireSuccess, and only then maps it with CityMapper into the domain type it returns.
 */
package app.remote.source

import app.api.GeoApi
import app.api2.CityService
import app.mapper.CityMapper
import app.remote.config.requireSuccess
import cities.Cities
import ru.caldefen.data.remote.request.GetCityDetailsRequest
import ru.caldefen.domain.model.city.CityDetails

internal class GeoRemoteSourceImpl(
    private val geoApiService: GeoApi,
    private val mapper: CityMapper,
) : CityService {

    override suspend fun getCities(): Cities {
        return geoApiService.getCities()
            .requireSuccess()
            .let(mapper::mapCities)
    }

    override suspend fun getCityById(id: String): CityDetails {
        // The raw id is sent unchanged inside the request, and getCityById does no checking of it
        // first.
        val request = GetCityDetailsRequest(id = id)
        return geoApiService.getCityDetails(request = request)
            .requireSuccess()
            .let(mapper::mapCityDetails)
    }
}
