/*
 * Builds the dialog store from the store factory, seeding it with saved state or the dialog args,
 * a bootstrapper, the executors and the reducer. The result is wrapped in StoreWrapper together
 * with this provider, so disposing the store can reach stateKeeper. The wrapper is then registered
 * with the keeper so its state can be saved under STATE_KEY.
 */
package app.restaurantdescription.executors

import store2.IntentList
import store2.StoreFactory
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogArgs
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogStore
import app.state2.StateKeeper

internal class RestaurantDescriptionDialogStoreProvider(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: StateKeeper,
    private val executorsFactory: RestaurantDescriptionExecutorsFactory,
    private val args: RestaurantDescriptionDialogArgs
) {
    /**
     * Bootstrapper holding a single Effect.Dismiss, passed to the factory as the store's initial
     * actions.
     */
    private val initialActions = IntentList<RestaurantDescriptionDialogStore.Effect>(
        RestaurantDescriptionDialogStore.Effect.Dismiss
    )

     fun createStore(): RestaurantDescriptionDialogStore {
        val store = StoreWrapper(
            storeFactory.create(
                name = RestaurantDescriptionDialogStoreProvider::class.java.name,
                initialState = obtainState(args),
                bootstrapper = initialActions,
                executorFactory = executorsFactory.createExecutorsProvider(),
                reducer = RestaurantDescriptionDialogReducer()
            ), this
        )

        // Registration follows creation because the keeper reads the wrapper's state through
        // StateGetter.
        saveState(store)

        return store
    }

    private fun saveState(store: RestaurantDescriptionDialogStore) {
        stateKeeper.register(store, STATE_KEY, StateGetter)
    }

    private fun obtainState(args: RestaurantDescriptionDialogArgs): RestaurantDescriptionDialogStore.State {
        // Saved state wins, so args are used only when nothing is stored under STATE_KEY.
        return stateKeeper.get(STATE_KEY)
            ?: RestaurantDescriptionDialogStore.State(
                deliveryPrice = args.deliveryPrice,
                deliveryTime = args.deliveryTime,
                workingHours = args.workingHours,
                address = args.address
            )
    }

    companion object {
        /**
         * Shared by get and register, so saved state is read back under the same key it was
         * written.
         */
        private const val STATE_KEY = "restaurant_description_dialog_store_state"
    }
}
