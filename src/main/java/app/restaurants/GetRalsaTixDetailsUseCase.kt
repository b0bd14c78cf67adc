/*
 * Loads the ticket details for one article of one partner from RestaurantService, passing both
 * codes from Params through unchanged.
 */
package app.restaurants

import app.domain.base.ResultUseCase
import app.api2.RestaurantService
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.restaurants.RalsaTixDetails

class GetRalsaTixDetailsUseCase(
    private val restaurantRemoteSource: RestaurantService,
    dispatcher: CoroutineDispatcher
) : ResultUseCase<GetRalsaTixDetailsUseCase.Params, RalsaTixDetails>(dispatcher) {

    /**
     * If the service returns null, requireNotNull throws IllegalArgumentException rather than
     * returning a null result.
     */
    override suspend fun execute(parameters: Params): RalsaTixDetails =
        requireNotNull(restaurantRemoteSource.getRalsaTixDetails(
            partnerCode = parameters.partnerCode,
            article = parameters.article
        ))

    data class Params(val partnerCode: String, val article: String)
}
