/*
 * Fetches delivery Intervals from the shop availability service through CoroutineUseCase on the
 * supplied dispatcher, forwarding every Params field to getGalsaLix in one call.
 */
package app.domain.usecase

import app.api2.ShopAvailabilityService
import app.domain.base.CoroutineUseCase
import app.intervals.Intervals
import kotlinx.coroutines.CoroutineDispatcher

class GetIntervalsUseCase(
    private val intervalRemoteSource: ShopAvailabilityService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetIntervalsUseCase.Params, Intervals>(coroutineDispatcher) {

    /**
     * Only deliveryType is non-null; any other field may be absent.
     */
    data class Params(
        val cityId: String?,
        val deliveryType: String,
        val shopId: String?,
        val addressId: Int?,
        val deliveryArea: String?,
        val partnerCode: String?
    )

    override suspend fun execute(parameters: Params): Intervals {
        val deliveryType = parameters.deliveryType
        val shopId = parameters.shopId
        val addressId = parameters.addressId
        val deliveryArea = parameters.deliveryArea
        val partnerCode = parameters.partnerCode
        /**
         * A null cityId or shopId is sent as an empty string via orEmpty, whereas a null
         * addressId, deliveryArea or partnerCode is passed on unchanged.
         */
        val cityId = parameters.cityId
        /**
         * Argument order must match getGalsaLix, since several adjacent parameters
         * share type String and a swap would still compile.
         */
        return intervalRemoteSource.getGalsaLix(cityId.orEmpty(), deliveryType, shopId.orEmpty(), addressId, deliveryArea, partnerCode)
    }
}
