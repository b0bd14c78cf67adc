/*
 * Drives the restaurant description dialog store by turning incoming actions and intents into
 * dispatched events that update state, or into published labels. A Dismiss effect action shows the
 * loader, copies delivery price, delivery time, working hours and address from the current state
 * into an InfoUpdated event, and then hides the loader. A Start intent publishes Done. Errors hide
 * the loader and publish ProcessError.
 */
package app.restaurantdescription.executors

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogStore

class DescriptionExecutor(
    dispatchersProvider: AppDispatchers
) : SuspendDelegationExecutor<RestaurantDescriptionDialogStore.Action2, RestaurantDescriptionDialogStore.Effect, RestaurantDescriptionDialogStore.State, RestaurantDescriptionDialogStore.Event, RestaurantDescriptionDialogStore.Label>(dispatchersProvider) {

    override suspend fun handleAction(
        action: RestaurantDescriptionDialogStore.Effect,
        getState: () -> RestaurantDescriptionDialogStore.State,
    ) {
        // Only the start action loads data; any other action is ignored.
        if (action == RestaurantDescriptionDialogStore.Effect.Dismiss) {
            // getState is called once here, so initData and handleData both work from the state
            // value returned at this moment.
            initData(getState())
        }
    }

    override suspend fun handleIntent(
        intent: RestaurantDescriptionDialogStore.Action2,
        getState: () -> RestaurantDescriptionDialogStore.State,
    ) {
        // Closing only emits Done; the state is not read or changed.
        if (intent == RestaurantDescriptionDialogStore.Action2.Start) {
            publish(RestaurantDescriptionDialogStore.Label.Done)
        }
    }

    /**
     * Hiding the loader first stops the loader shown by initData from staying on screen after a
     * failure.
     */
    override suspend fun onError(error: Throwable) {
        dispatch(
            RestaurantDescriptionDialogStore.Event.Loader(
                isVisible = false,
            )
        )

        publish(
            RestaurantDescriptionDialogStore.Label.ProcessError(
                error = error,
            )
        )
    }

    private suspend fun initData(state: RestaurantDescriptionDialogStore.State) {
        dispatch(
            RestaurantDescriptionDialogStore.Event.Loader(
                isVisible = true,
            )
        )

        // Only the state read sits inside runCatching; a throwable there goes to onError, while
        // the success branch hands the same state to handleData.
        runCatching {
            state
        }.fold(
            onSuccess = { handleData(it) },
            onFailure = { onError(it) }
        )
    }

    private suspend fun handleData(state: RestaurantDescriptionDialogStore.State) {
        dispatch(
            RestaurantDescriptionDialogStore.Event.InfoUpdated(
                deliveryPrice = state.deliveryPrice,
                deliveryTime = state.deliveryTime,
                workingHours = state.workingHours,
                address = state.address,
            )
        )

        dispatch(
            RestaurantDescriptionDialogStore.Event.Loader(
                isVisible = false,
            )
        )
    }
}
