package app.ralnevan.executor

import ru.caldefen.domain.model.restaurants.RestaurantDetails

/**
 * Suspend block run for the fetched [RestaurantDetails]: processes the restaurant with the captured count.
 */
private suspend fun RalneVanExecutor.fetchProducts(
    restaurantDetails: RestaurantDetails,
    cartItemsCount: Int,
) {
    // Uses the count passed in at call time, so later cart changes are not reflected.
    processRestaurantStatic(restaurantDetails, cartItemsCount)
}
