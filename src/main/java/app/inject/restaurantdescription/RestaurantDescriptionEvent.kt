/*
 * Sealed set of view events; Dismiss is its only case.
 */
package app.inject.restaurantdescription

sealed class RestaurantDescriptionEvent {
    object Dismiss : RestaurantDescriptionEvent()
}
