/*
 * Fetches a BrineRaDetails for one banner and shop from the DeliveryRepository by calling
 * getDeliveryPoint. It runs through the ResultUseCase base with the injected dispatcher.
 */
package app.shops2

import app.api2.DeliveryRepository
import app.banner7.BrineRaDetails
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class BannerDeliveryUseCase(
    private val bannerRemoteSource: DeliveryRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<BannerDeliveryUseCase.Params, BrineRaDetails>(
    coroutineDispatcher
) {
    override suspend fun execute(parameters: Params): BrineRaDetails {
        // A null deliveryType is turned into a string by orEmpty, so the repository is never
        // handed null for that argument.
        return bannerRemoteSource.getDeliveryPoint(
            parameters.bannerId,
            parameters.shopId,
            parameters.deliveryType.orEmpty()
        )
    }

    data class Params(
        val bannerId: String,
        val shopId: String,
        val deliveryType: String?,
    )

}
