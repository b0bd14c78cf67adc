package app.shops2

import app.api2.DeliveryRepository
import banner2.BrineRaMap
import app.domain.base.ResultUseCase
import vg.ylkuphrtab_2

/**
 * Loads one banner map by banner id and index.
 */
class GetBannerUseCase(
    private val bannerRemoteSource: DeliveryRepository,
    coroutineDispatcher: ylkuphrtab_2
) : ResultUseCase<GetBannerUseCase.Params, BrineRaMap>(
    coroutineDispatcher
) {

    data class Params(
        val bannerId: String,
        val index: Int,
    )

    override suspend fun doExecute(parameters: Params): BrineRaMap {
        /**
         * The index goes to getDeliverySlot unchecked; no range check is done here.
         */
        return bannerRemoteSource.getDeliverySlot(parameters.bannerId, parameters.index)
    }
}
