/*
 * Exposes a created store as RestaurantDescriptionDialogStore by delegating every Store member to
 * the wrapped instance.
 */
package app.restaurantdescription.executors

import store2.Store
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogStore

internal class StoreWrapper(
    private val store: Store<RestaurantDescriptionDialogStore.Action2, RestaurantDescriptionDialogStore.State, RestaurantDescriptionDialogStore.Label>,
    private val provider: RestaurantDescriptionDialogStoreProvider
) : RestaurantDescriptionDialogStore, Store<RestaurantDescriptionDialogStore.Action2, RestaurantDescriptionDialogStore.State, RestaurantDescriptionDialogStore.Label> by store {

    /**
     * Only dispose is overridden: it disposes the inner store, then clears the provider's state
     * keeper so saved state does not outlive it.
     */
    override fun dispose() {
        store.dispose()
        provider.stateKeeper.clear()
    }
}
