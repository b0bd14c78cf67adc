/*
 * Loads Banners through the DeliveryRepository's getDeliveryPoints, with no input.
 */
package app.shops2

import app.api2.DeliveryRepository
import app.banner6.Banners
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetBannerFormUseCase(
    private val bannerRemoteSource: DeliveryRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, Banners>(coroutineDispatcher) {
    /**
     * Takes Unit because the request needs no parameters, and the result is returned as the
     * repository gives it.
     */
    override suspend fun execute(parameters: Unit): Banners {
        return bannerRemoteSource.getDeliveryPoints()
    }
}
