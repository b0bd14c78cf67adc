package app.evrotor.usecase

import app.api2.DeliveryOptionsService
import app.domain.base.SuspendUseCase
import app.recommendation2.Recommendation
import app.sync.TokenProvider
import vg.ylkuphrtab_2

/**
 * Fetches a personal recommendation preview with no product list, using a token read fresh on each
 * call.
 */
class GetPersonalCompositeEvroTorUseCase(
    private val evroTorRecommendationRemoteSource: DeliveryOptionsService,
    private val deviceUtils: TokenProvider,
    coroutineDispatcher: ylkuphrtab_2
) : SuspendUseCase<GetPersonalCompositeEvroTorUseCase.Params, Recommendation>(
    coroutineDispatcher
) {
    override suspend fun execute(parameters: Params): Recommendation {
        return evroTorRecommendationRemoteSource.getDeliveryPreview(
            deviceUtils.fetchToken(),
            parameters.shopId,
            parameters.deliveryType
        )
    }

    /**
     * Both fields may be null and are forwarded unchanged to the preview request.
     */
    data class Params(
        val shopId: String?,
        val deliveryType: String?
    )
}
