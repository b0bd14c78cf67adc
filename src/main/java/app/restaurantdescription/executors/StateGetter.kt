/*
 * Function object that returns a store's current state, handed to the state keeper as the getter
 * used when saving.
 */
package app.restaurantdescription.executors

import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogStore

internal object StateGetter :
    (RestaurantDescriptionDialogStore) -> RestaurantDescriptionDialogStore.State {
    override fun invoke(store: RestaurantDescriptionDialogStore) = store.state
}
