/*
 * Turns dialog actions into one-shot navigation effects. handleIntent reads isAvailable from the
 * current state and routes each action to a helper. A helper may look up the chosen city through
 * the factory's use case before publishing a navigation effect. Every path ends by publishing
 * CloseEffect, so the dialog closes after any navigation effect is emitted.
 */
package fastdelivery.dialog

import navigation.EntryPoint
import app.dispatchers2.AppDispatchers
import app.order.screen.OrderScreen
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.Action
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.Action.CloseAction
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.Action.ConfirmAction
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.Action.DismissAction
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.Effect
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.Effect.ToAddressScreen
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.Effect.CloseEffect
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.Effect.ToShopSelectScreen
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.State
import ru.caldefen.domain.model.payload.address.AddressPayload

internal class FastDeliveryDialogExecutor(
    private val factory: FastDeliveryDialogExecutorsFactory,
    dispatchersProvider: AppDispatchers
) : SuspendDelegationExecutor<Action, FastDeliveryDialogStore.Companion, State, State, Effect>(
    dispatchersProvider = dispatchersProvider
) {

    /**
     * State is read once per action, and only its isAvailable flag is used; CloseAction publishes
     * CloseEffect without reading state.
     */
    override suspend fun handleIntent(intent: Action, getState: () -> State) {
        when (intent) {
            CloseAction -> {
                publish(CloseEffect)
            }

            ConfirmAction -> onNegativeClicked(getState().isAvailable)
            DismissAction -> onPositiveClicked(getState().isAvailable)
        }
    }

    /**
     * When isAvailable is false, the city lookup runs and a shop-selection effect for the main
     * flow is published before closing; when it is true, only CloseEffect is published. A null
     * city gives a null cityId.
     */
    private suspend fun onNegativeClicked(isAvailable: Boolean) {
        if (!isAvailable) {
            val chosenCity = factory.getChosenCityUseCase(Unit)

            publish(
                ToShopSelectScreen(
                    cityId = chosenCity?.id,
                    flowType = OrderScreen.MAIN_SCREEN
                )
            )
        }

        publish(CloseEffect)
    }

    /**
     * Always publishes an address-screen effect, using FAST_DELIVERY as the flow when available
     * and MAIN_SCREEN otherwise, then closes.
     */
    private suspend fun onPositiveClicked(isAvailable: Boolean) {
        val entryPoint =
            if (isAvailable) EntryPoint.FAST_DELIVERY else EntryPoint.MAIN_SCREEN
        val chosenCity = factory.getChosenCityUseCase(Unit)

        publish(
            ToAddressScreen(
                payload = AddressPayload(
                    flow = entryPoint,
                    cityId = chosenCity?.id
                )
            )
        )
        publish(CloseEffect)
    }
}
