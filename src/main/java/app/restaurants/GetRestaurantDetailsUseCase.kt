/*
 * Fetches one partner's restaurant details from RestaurantService. The three Params fields are
 * passed to the service as partner code, section code and page, and the service's result is
 * returned as is.
 */
package app.restaurants

import app.domain.base.ResultUseCase
import app.api2.RestaurantService
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.restaurants.RestaurantDetails

class GetRestaurantDetailsUseCase(
    private val restaurantRemoteSource: RestaurantService,
    dispatcher: CoroutineDispatcher
) : ResultUseCase<GetRestaurantDetailsUseCase.Params, RestaurantDetails>(dispatcher) {

    override suspend fun execute(parameters: Params): RestaurantDetails =
        restaurantRemoteSource.getRestaurantDetails(
            partnerCode = parameters.partnerCode,
            sectionCode = parameters.sectionCode,
            page = parameters.productsPage
        )

    /**
     * When only partnerCode is given, the section code is null and the products page is 1.
     */
    data class Params(
        val partnerCode: String,
        val sectionCode: String? = null,
        val productsPage: Int = 1
    )

    companion object
}
