/*
 * Applies restaurant-list effects to state. The loader effect sets the loading flag directly. A
 * loaded list replaces the old one, and the empty warning is shown only when that list has no
 * items.
 */
package restaurantslist

import store2.Reducer

import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore

internal class RestaurantsListReducer : Reducer<RestaurantsListStore.State, RestaurantsListStore.Effect> {

    override fun RestaurantsListStore.State.reduce(
        result: RestaurantsListStore.Effect
    ): RestaurantsListStore.State = when (result) {
        is RestaurantsListStore.Effect.Loader -> copy(
            isLoading = result.isVisible
        )
        is RestaurantsListStore.Effect.RestaurantsLoaded -> copy(
            restaurants = result.restaurants,
            emptyWarningIsVisible = result.restaurants.isEmpty()
        )
    }

}
