/*
 * Declares a store contract where Start is the only action and State holds delivery details plus a
 * loading flag. Labels report either a failure with its Throwable or completion.
 */
package ru.caldefen.domain.feature.restaurantdescriptiondialog.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface RestaurantDescriptionDialogStore :
    Store<RestaurantDescriptionDialogStore.Action2, RestaurantDescriptionDialogStore.State, RestaurantDescriptionDialogStore.Label> {

    /**
     * Every field has a default, so State() is an empty state that is not loading.
     */
    @Parcelize
    data class State(
        val deliveryPrice: Double = 0.0,
        val deliveryTime: String = "",
        val workingHours: String = "",
        val address: String = "",
        val isLoading: Boolean = false
    ) : Parcelable

    sealed class Action2 {
        object Start : Action2()
    }

    sealed class Effect {
        object Dismiss : Effect()
    }

    /**
     * InfoUpdated carries the same four delivery fields as State, and Loader carries a Boolean,
     * like isLoading.
     */
    sealed class Event {
        data class Loader(val isVisible: Boolean) : Event()
        data class InfoUpdated(
            val deliveryPrice: Double,
            val deliveryTime: String,
            val workingHours: String,
            val address: String
        ) : Event()
    }

    sealed class Label {
        data class ProcessError(val error: Throwable) : Label()
        object Done : Label()
    }
}
