/*
 * Reads the current city from CityStore and then asks RestaurantService for entries of the
 * RESTAURANT server category in that city, so the city lookup always comes before the network
 * call.
 */
package app.restaurants

import app.domain.base.ResultUseCase
import app.api2.CityStore
import app.api2.RestaurantService
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.restaurants.Restaurant
import venue.ServerCategory

/** Use case для загрузки ресторанов */
class GetRestaurantsUseCase(
    private val sharedPreferencesRepository: CityStore,
    private val restaurantRemoteSource: RestaurantService,
    dispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, List<Restaurant>>(dispatcher) {


    override suspend fun execute(parameters: Unit): List<Restaurant> {
        // If no current city is stored, an empty string is passed as the city id.
        val selectedCityId = sharedPreferencesRepository.getCurrentCity()?.id ?: ""
        // A null response or null items both turn into an empty list, so callers never get null.
        return restaurantRemoteSource.getRestaurantsByType(
            ServerCategory.RESTAURANT, selectedCityId
        )?.items.orEmpty()
    }

}
