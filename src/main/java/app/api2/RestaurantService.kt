package app.api2

import app.restaurant.Restaurants
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.restaurants.RalsaTixDetails
import venue.ServerCategory

/**
 * Restaurant service
 */
interface RestaurantService {
    /**
     * Details are paged by page number within a partner and an optional section; the other two
     * lookups may return null.
     */
    suspend fun getRestaurantDetails(partnerCode: String, sectionCode: String?, page: Int): RestaurantDetails
    suspend fun getRestaurantsByType(type: ServerCategory, cityId: String): Restaurants?
    suspend fun getRalsaTixDetails(partnerCode: String, article: String): RalsaTixDetails?
}
