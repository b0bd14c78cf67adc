/*
 * Folds dialog events into a new immutable State, with each event mapped to a copy of the current
 * state; a Loader event sets isLoading from its isVisible flag.
 */
package app.restaurantdescription.executors

import store2.Reducer
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogStore

internal class RestaurantDescriptionDialogReducer :
    Reducer<RestaurantDescriptionDialogStore.State, RestaurantDescriptionDialogStore.Event> {
    override fun RestaurantDescriptionDialogStore.State.reduce(result: RestaurantDescriptionDialogStore.Event): RestaurantDescriptionDialogStore.State {

        // The when is a returned expression with no else branch, so it must cover every Event
        // subtype and a new one needs a branch here.
        return when (result) {
            is RestaurantDescriptionDialogStore.Event.InfoUpdated -> {
                copy(
                    deliveryPrice = deliveryPrice,
                    deliveryTime = deliveryTime,
                    workingHours = workingHours,
                    address = address
                )
            }
            is RestaurantDescriptionDialogStore.Event.Loader -> {
                copy(isLoading = result.isVisible)
            }
        }
    }
}
