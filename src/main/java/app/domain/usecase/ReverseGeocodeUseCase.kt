/*
 * Turns a latitude/longitude pair into a FullAddress through GeocoderService, run on the given
 * dispatcher via the ResultUseCase base.
 */
package app.domain.usecase

import address.FullAddress
import app.api2.GeocoderService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.exception.InvalidResponseGeoCoderException

class ReverseGeocodeUseCase (
    private val geoCoderRemoteSource: GeocoderService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<ReverseGeocodeUseCase.Params, FullAddress>( coroutineDispatcher)
{

    override suspend fun execute(parameters: Params) : FullAddress {
        // A null address from the service counts as an invalid response and is raised as
        // InvalidResponseGeoCoderException.
        return geoCoderRemoteSource.getPointAddress(lat = parameters.lat, lng = parameters.lng)
            ?: throw InvalidResponseGeoCoderException()
    }

    data class Params(val lat: Double, val lng: Double)
}
