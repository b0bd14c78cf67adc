/*
 * Marker type for the list's dependency component; it declares no members.
 */
package app.restaurants.injection

interface RestaurantsListComponent
