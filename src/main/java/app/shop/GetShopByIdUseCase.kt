/*
 * Fetches the full location settings from the remote service and returns the shop whose xmlId
 * equals the requested id. A missing match becomes NoShopFoundException.
 */
package app.shop

import app.api2.GeoLocationService
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.exception.NoShopFoundException
import ru.caldefen.domain.model.shop.Shop
import kotlinx.coroutines.CoroutineDispatcher

class GetShopByIdUseCase(
    private val shopRemoteSource: GeoLocationService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetShopByIdUseCase.Params, Shop>(coroutineDispatcher) {

    /**
     * Linear scan that returns the first match, so with duplicate xmlIds the earliest in the list
     * wins. A null list yields null.
     */
    private fun findShopById(id: String, shops: List<Shop>?): Shop? {
        shops?.forEach {
            if (it.xmlId == id) return it
        }
        return null
    }

    override suspend fun execute(parameters: Params): Shop {
        val response = shopRemoteSource.getLocationSettings()
        val shops = response.shops
        val shop = findShopById(parameters.id, shops)
        return if (shop != null) {
            shop
        } else {
            throw NoShopFoundException()
        }
    }


    data class Params(val id: String)
}
