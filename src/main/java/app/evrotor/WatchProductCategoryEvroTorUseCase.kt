/*
 * Sends a section view event to the recommendation repository, tagged with the device token and an
 * optional shop id. Unlike the product events, it carries no product or recommendation block.
 */
package app.evrotor

import app.api2.RecommendationRepository
import app.domain.base.ResultUseCase
import app.sync.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher

class WatchProductCategoryEvroTorUseCase(
    private val deviceUtils: TokenProvider,
    private val evroTorEventRemoteSource: RecommendationRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<WatchProductCategoryEvroTorUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * shopId is nullable and is forwarded unchanged.
     */
    data class Params(
        val sectionId: String,
        val shopId: String?,
    )

    override suspend fun execute(parameters: Params) {
        evroTorEventRemoteSource.sendSectionView(
            deviceId = deviceUtils.fetchToken(),
            shopId = parameters.shopId,
            sectionId = parameters.sectionId,
        )
    }
}
