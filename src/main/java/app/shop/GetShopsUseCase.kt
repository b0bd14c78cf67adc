/*
 * Loads location settings from the remote geolocation service and returns only their shop list. It
 * takes Unit because it needs no input.
 */
package app.shop

import app.api2.GeoLocationService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.shop.Shop

class GetShopsUseCase(
    private val shopRemoteSource: GeoLocationService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, List<Shop>>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): List<Shop> {
        // The other settings in the response are not passed on to callers.
        val locationSettings = shopRemoteSource.getLocationSettings()

        return locationSettings.shops
    }
}
