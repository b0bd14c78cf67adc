/*
 * Events sent to the binder: initial load, pull-to-refresh, and a click carrying the restaurant
 * id.
 */
package app.restaurants.injection

sealed class RestaurantsListEvent {

    object Load : RestaurantsListEvent()

    object Refresh : RestaurantsListEvent()

    data class OnRestaurantClicked(
        val id: String,
    ) : RestaurantsListEvent()
}
