/*
 * Reads shop data from the remote shops API and maps it into domain types. Both methods take the
 * same path: call the API, extract the typed DTO with getRequiredBody, then convert it with
 * ShopMapper. The class keeps no state between calls, so the methods can be called in any order.
 */
package app.remote.source

import app.api.ShopsApi
import app.api2.GeoLocationService
import app.mapper.ShopMapper
import app.remote.config.getRequiredBody
import app.shops3.ClosestShop
import app.shops3.Shops
import ru.caldefen.data.remote.request.CoordinateRequest
import ru.caldefen.data.remote.response.shop.ClosestShopDto
import ru.caldefen.data.remote.response.shop.ShopsDto

class ShopRemoteSourceImpl(
    private val shopsApiService: ShopsApi,
    private val mapper: ShopMapper
) : GeoLocationService {

    /**
     * Takes no input and returns the whole shop set that getShops returns, converted by mapShops.
     */
    override suspend fun getLocationSettings(): Shops {
        val response = shopsApiService.getShops()
        val shopsDto = response.getRequiredBody<ShopsDto>()
        return mapper.mapShops(dto = shopsDto)
    }

    /**
     * Latitude and longitude go into the request unchanged as named fields, with no range check
     * here.
     */
    override suspend fun getNearestLocation(lat: Double, lon: Double): ClosestShop {
        val request = CoordinateRequest(
            lat = lat,
            lon = lon
        )
        val response = shopsApiService.getClosestShops(request)
        val closestShopDto = response.getRequiredBody<ClosestShopDto>()
        return mapper.mapClosestShop(dto = closestShopDto)
    }
}
