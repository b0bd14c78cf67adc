/*
 * Loads one BrineRaMap for a banner by asking the DeliveryRepository's getDeliverySlot with the
 * banner id and an index.
 */
package app.shops2

import app.api2.DeliveryRepository
import banner2.BrineRaMap
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetBannerUseCase(
    private val bannerRemoteSource: DeliveryRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<GetBannerUseCase.Params, BrineRaMap>(
    coroutineDispatcher
) {

    /**
     * index is passed to getDeliverySlot as given, and this class does no range check on it.
     */
    data class Params(
        val bannerId: String,
        val index: Int,
    )

    override suspend fun execute(parameters: Params): BrineRaMap {
        return bannerRemoteSource.getDeliverySlot(parameters.bannerId, parameters.index)
    }
}
