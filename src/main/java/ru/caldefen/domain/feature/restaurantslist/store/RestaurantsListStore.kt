/*
 * Defines a store's types for a restaurant list: Action2 inputs, a parcelable State with the list
 * and two flags, and News outputs that carry an error or an id.
 */
package ru.caldefen.domain.feature.restaurantslist.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.domain.model.restaurants.Restaurant
import store2.Store

interface RestaurantsListStore
    : Store<RestaurantsListStore.Action2, RestaurantsListStore.State, RestaurantsListStore.News>
{

    sealed class Action2{
        object Retry : Action2()
        object Refresh : Action2()
        data class OnRestaurantClicked(val id: String) : Action2()
    }

    // Every field has a default, so State() means an empty list with no warning and no loader.
    @Parcelize
    data class State(
        val restaurants: List<Restaurant> = listOf(),
        val emptyWarningIsVisible: Boolean  = false,
        val isLoading: Boolean = false,
        ) : Parcelable


    // Effect and Bootstrap are not among the Store type parameters declared above.
    sealed class Effect{
        data class RestaurantsLoaded(val restaurants: List<Restaurant>) : Effect()
        data class Loader(val isVisible: Boolean) : Effect()
    }
    sealed class Bootstrap{
        object Idle: Bootstrap()
        object Started: Bootstrap()
    }


    sealed class News {
        data class ProcessError(val error: Throwable) : News()
        object Back : News()
        data class ToRalneVan(val id: String) : News()
    }
}
