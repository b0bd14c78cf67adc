/*
 * Fetches delivery intervals: the arguments are packed into a GetIntervalsRequest, sent through
 * GeoApi.getIntervals, checked with requireSuccess and mapped to Intervals.
 */
package app.remote.source

import app.api.GeoApi
import app.api2.ShopAvailabilityService
import app.intervals.Intervals
import app.mapper.IntervalsMapper
import app.remote.config.requireSuccess
import ru.caldefen.data.remote.request.GetIntervalsRequest

internal class IntervalRemoteSourceImpl(
    private val geoApiService: GeoApi,
    private val mapper: IntervalsMapper
): ShopAvailabilityService {

    override suspend fun getGalsaLix(
        cityId: String,
        deliveryType: String,
        shopId: String,
        addressId: Int?,
        deliveryArea: String?,
        partnerCode: String?
    ): Intervals {
        // Arguments are passed by position, so their order must match the GetIntervalsRequest
        // constructor; null values are passed on unchanged.
        val payload = GetIntervalsRequest(
            cityId,
            deliveryType,
            shopId,
            addressId,
            deliveryArea,
            partnerCode
        )
        val response = geoApiService.getIntervals(payload)
        // The check runs before mapping, so mapper only sees a checked response.
        return mapper.map(response.requireSuccess())
    }
}
