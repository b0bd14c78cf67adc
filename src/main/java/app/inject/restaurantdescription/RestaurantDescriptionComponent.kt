/*
 * Declares an empty marker type, returned by the builder's build call.
 */
package app.inject.restaurantdescription

interface RestaurantDescriptionComponent
