/*
 * Supplies executors for the restaurant description dialog store, capturing the dispatchers once
 * so they can be passed to every executor it builds.
 */
package app.restaurantdescription.executors

import app.dispatchers2.AppDispatchers
import store2.StoreExecutor
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogStore

class RestaurantDescriptionExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * The lambda is returned uninvoked, and each invocation constructs a separate
     * DescriptionExecutor.
     */
    fun createExecutorsProvider(): () -> StoreExecutor<RestaurantDescriptionDialogStore.Action2, RestaurantDescriptionDialogStore.Effect, RestaurantDescriptionDialogStore.State, RestaurantDescriptionDialogStore.Event, RestaurantDescriptionDialogStore.Label> = {
        DescriptionExecutor(
            dispatchersProvider = dispatchersProvider
        )
    }
}
