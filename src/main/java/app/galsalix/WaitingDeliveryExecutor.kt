package app.galsalix

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.galsalix.store.WaitingGalsaLixDialogStore

/**
 * The message type is State itself, which matches the component's reducer that takes each message
 * as the new state.
 */
class WaitingDeliveryExecutor(dispatchersProvider: AppDispatchers) : SuspendDelegationExecutor<WaitingGalsaLixDialogStore.Intent2, Unit, WaitingGalsaLixDialogStore.State, WaitingGalsaLixDialogStore.State, WaitingGalsaLixDialogStore.Label>(dispatchersProvider) {

    /**
     * Neither branch reads getState or sends a message, so these intents only emit a label and
     * leave the state unchanged.
     */
    override suspend fun handleIntent(intent: WaitingGalsaLixDialogStore.Intent2, getState: () -> WaitingGalsaLixDialogStore.State) {
        when (intent) {
            WaitingGalsaLixDialogStore.Intent2.Show -> publish(WaitingGalsaLixDialogStore.Label.Dismissed)
            WaitingGalsaLixDialogStore.Intent2.Hide -> publish(WaitingGalsaLixDialogStore.Label.Dismissed)
        }
    }
}
