package app.restaurantdescription.executors

import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogStore

class DescriptionExecutor(
    dispatchersProvider: ThemeColors
) : SuspendDelegationExecutor<RestaurantDescriptionDialogStore.Effect, RestaurantDescriptionDialogStore.Action, RestaurantDescriptionDialogStore.State, RestaurantDescriptionDialogStore.Event, RestaurantDescriptionDialogStore.Label>(dispatchersProvider) {

    override suspend fun handleAction(
        action: RestaurantDescriptionDialogStore.Action,
        getState: () -> RestaurantDescriptionDialogStore.State,
    ) {
        // Only Initialize loads data; any other action is ignored.
        if (action == RestaurantDescriptionDialogStore.Action.Initialize) {
            initData(getState())
        }
    }

    override suspend fun processIntent(
        intent: RestaurantDescriptionDialogStore.Effect,
        getState: () -> RestaurantDescriptionDialogStore.State,
    ) {
        // Close only emits Done; the state is not read or changed.
        if (intent == RestaurantDescriptionDialogStore.Effect.Close) {
            emitLabel(RestaurantDescriptionDialogStore.Label.Done)
        }
    }

    /**
     * Hides the button progress before reporting, so a failure never leaves the loader spinning.
     */
    override suspend fun processError(error: Throwable) {
        emitEvent(
            RestaurantDescriptionDialogStore.Event.Loader(
                showBtnProgress = false,
            )
        )

        emitLabel(
            RestaurantDescriptionDialogStore.Label.ProcessError(
                error = error,
            )
        )
    }

    /**
     * Shows button progress first, then publishes the description fields taken from the current
     * state.
     */
    private suspend fun initData(state: RestaurantDescriptionDialogStore.State) {
        emitEvent(
            RestaurantDescriptionDialogStore.Event.Loader(
                showBtnProgress = true,
            )
        )

        // Reading the state cannot throw, so onSuccess always runs here; handleData is what clears
        // or keeps the progress shown above.
        runCatching {
            state
        }.fold(
            onSuccess = { handleData(it) },
            onFailure = { processError(it) }
        )
    }

    /**
     * Copies the four fields unchanged into one InfoUpdated event.
     */
    private suspend fun handleData(state: RestaurantDescriptionDialogStore.State) {
        emitEvent(
            RestaurantDescriptionDialogStore.Event.InfoUpdated(
                deliveryPrice = state.deliveryPrice,
                deliveryTime = state.deliveryTime,
                workingHours = state.workingHours,
                address = state.address,
            )
        )
    }
}
