/*
 * Resolves an address string to a PointAddress through the geocoder service, running via
 * ResultUseCase on the supplied dispatcher.
 */
package app.domain.usecase

import app.api2.GeocoderService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.exception.InvalidResponseGeoCoderException
import ru.caldefen.domain.model.geocoder.PointAddress

class GeocodeAddressUseCase(
        private val geoCoderRemoteSource: GeocoderService,
        coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<GeocodeAddressUseCase.Params, PointAddress>(coroutineDispatcher) {

    data class Params(val address: String)

    override suspend fun execute(parameters: Params): PointAddress {
        /**
         * A null answer is turned into InvalidResponseGeoCoderException, so execute itself never
         * returns a null point.
         */
        return geoCoderRemoteSource.getPointByAddress(parameters.address)
            ?: throw InvalidResponseGeoCoderException()
    }
}
