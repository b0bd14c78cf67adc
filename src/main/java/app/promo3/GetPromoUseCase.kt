/*
 * Passes the onboarding flag and optional item id straight to the promotion service and returns
 * its promotion unchanged; omitting itemId sends null.
 */
package app.promo3

import app.api2.PromotionService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.promo.Promotion

class GetPromoUseCase(
    private val remoteSource: PromotionService,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<GetPromoUseCase.Params, Promotion>(coroutineDispatcher) {
    data class Params(val withOnboarding:Boolean,  val itemId: String? = null)

    override suspend fun execute(parameters: Params): Promotion {
        return remoteSource.getPromotion(parameters.withOnboarding, parameters.itemId)
    }
}
