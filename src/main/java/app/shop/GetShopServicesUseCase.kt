/*
 * Returns the shop service list nested in the reference data of the location settings. Each call
 * asks the remote service for the settings again.
 */
package app.shop

import app.api2.GeoLocationService
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.shop.ShopService
import kotlinx.coroutines.CoroutineDispatcher

class GetShopServicesUseCase(
    private val shopRemoteSource: GeoLocationService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, List<ShopService>>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): List<ShopService> {
        val response = shopRemoteSource.getLocationSettings()
        return response.shopsReferences.shopServices
    }

}
