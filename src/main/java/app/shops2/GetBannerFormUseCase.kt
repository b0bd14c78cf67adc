package app.shops2

import app.api2.DeliveryRepository
import app.banner6.Banners
import app.domain.base.ResultUseCase
import vg.ylkuphrtab_2

/**
 * Loads banner forms as Banners; it takes no parameters.
 */
class GetBannerFormUseCase(
    private val bannerRemoteSource: DeliveryRepository,
    coroutineDispatcher: ylkuphrtab_2,
) : ResultUseCase<Unit, Banners>(coroutineDispatcher) {
    override suspend fun doExecute(parameters: Unit): Banners {
        // The repository method name differs from the result type; the return type is Banners.
        return bannerRemoteSource.getDeliveryPoints()
    }
}
