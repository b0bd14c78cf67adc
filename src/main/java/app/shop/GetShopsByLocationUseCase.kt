/*
 * Passes a latitude and longitude pair straight to the remote service and returns its nearest-shop
 * answer unchanged.
 */
package app.shop

import app.api2.GeoLocationService
import app.domain.base.CoroutineUseCase
import app.shops3.ClosestShop
import kotlinx.coroutines.CoroutineDispatcher

class GetShopsByLocationUseCase(
    private val shopRemoteSource: GeoLocationService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetShopsByLocationUseCase.Params, ClosestShop>(coroutineDispatcher) {
    override suspend fun execute(parameters: Params): ClosestShop {
        return shopRemoteSource.getNearestLocation(
            lat = parameters.lat,
            lon = parameters.lon
        )
    }

    /**
     * Coordinates are forwarded as given, with no range check on either value here.
     */
    data class Params(val lat: Double, val lon: Double)
}
