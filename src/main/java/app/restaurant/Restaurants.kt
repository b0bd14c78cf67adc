/*
 * Holds a list of Restaurant items, which is empty when none is given.
 */
package app.restaurant

import ru.caldefen.domain.model.restaurants.Restaurant

data class Restaurants(
    val items: List<Restaurant> = emptyList()
)
