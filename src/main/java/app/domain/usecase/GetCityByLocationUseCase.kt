/*
 * Resolves a coordinate to a city's details. It first reverse-geocodes the point to a name and
 * looks that name up, ignoring case, in the full city list. If no city matches, it falls back to
 * the city nearest the point. Both paths fetch the details by id from the city service.
 */
package app.domain.usecase

import app.api2.CityService
import app.api2.GeocoderService
import app.distance.DistanceMetre
import app.domain.base.ResultUseCase
import app.sync.AuthCallback
import app.location4.DistanceCalculator
import cities.City
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.exception.NoCityFoundException
import ru.caldefen.domain.model.city.CityDetails

class GetCityByLocationUseCase(
    private val geoCoderRemoteSource: GeocoderService,
    private val geoRemoteSource: CityService,
    private val cityDistanceCalculator: DistanceCalculator<DistanceMetre>,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<GetCityByLocationUseCase.Params, CityDetails>(
    coroutineDispatcher,
) {

    override suspend fun execute(parameters: Params): CityDetails =
        try {
            val city = geoCoderRemoteSource.getAddressByCoordinates(
                parameters.location.latitude,
                parameters.location.longitude
            ).let { getCityByName(it) }
            city
        } catch (ex: NoCityFoundException) {
            logger.onCancel(ex)
            findNearestCity(parameters.location)
        } catch (t: Throwable) {
            // Other errors are logged and rethrown unchanged.
            logger.onCancel(t)
            throw t
        }

    /**
     * Throws NoCityFoundException when the city list is empty.
     */
    private suspend fun findNearestCity(location: LocationData): CityDetails =
        geoRemoteSource.getCities()
            .items
            .minWithOrNull(distanceComparator(location))
            ?.let { geoRemoteSource.getCityById(id = it.id) }
            ?: throw NoCityFoundException()


    private suspend fun getCityByName(cityName: String?): CityDetails {
        return geoRemoteSource.getCities()
            .items
            .firstOrNull { it.name.equals(cityName.orEmpty(), ignoreCase = true) }
            .takeIf { !cityName.isNullOrEmpty() }
            ?.let { geoRemoteSource.getCityById(id = it.id) }
            ?: throw NoCityFoundException()
    }

    /**
     * Orders cities by route length to the point, e.g. 1200 m before 3500 m, so minWithOrNull
     * picks the closer one.
     */
    private fun distanceComparator(location: LocationData): Comparator<City> =
        Comparator { city1: City, city2: City ->
            cityDistanceCalculator
                .buildRoute(city1.location, location)
                .compareDistances(cityDistanceCalculator.buildRoute(city2.location, location))
        }

    private fun DistanceMetre.compareDistances(other: DistanceMetre) = value.compareTo(other.value)

    data class Params(
        val location: LocationData,
    )
}
