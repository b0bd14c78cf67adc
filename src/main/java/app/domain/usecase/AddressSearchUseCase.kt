/*
 * Searches the geocoder for addresses matching a text and returns the results on the dispatcher
 * handed to the ResultUseCase base.
 */
package app.domain.usecase

import app.api2.GeocoderService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.geocoder.AddressSearchResult

class AddressSearchUseCase(
    private val geoCoderRemoteSource: GeocoderService,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<AddressSearchUseCase.Params, List<AddressSearchResult>>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): List<AddressSearchResult> {
        // A null reply becomes an empty list, so callers get an empty list rather than null.
        return geoCoderRemoteSource.searchAddresses(parameters.address).orEmpty()
    }

    data class Params(
        val address: String
    )
}
