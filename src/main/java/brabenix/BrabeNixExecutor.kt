/*
 * Store executor whose only work is the Start intent: it turns on the push preference through the
 * component's options interactor, then publishes a Close label carrying the payload's order id;
 * messages are ignored.
 */
package brabenix

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore

class BrabeNixExecutor(
    private val component: BrabeNixComponent,
    dispatchersProvider: AppDispatchers
) :
    SuspendDelegationExecutor<BrabeNixStore.Action2, BrabeNixStore.Message2, BrabeNixStore.State, BrabeNixStore.Command, BrabeNixStore.Label>(
        dispatchersProvider
    ) {

    private suspend fun setLoadingAndRequestStatus() {
        // This is awaited before publishing, so Close goes out only after the call returns, and an
        // exception here skips the publish.
        component.optionsInteractor.setPushPreference(true)
        publish(BrabeNixStore.Label.Close(component.payload.orderId))
    }

    override suspend fun handleIntent(
        intent: BrabeNixStore.Action2,
        getState: () -> BrabeNixStore.State
    ) {
        when (intent) {
            BrabeNixStore.Action2.Start -> {
                setLoadingAndRequestStatus()
            }
        }
    }

    override suspend fun handleAction(
        action: BrabeNixStore.Message2,
        getState: () -> BrabeNixStore.State
    ) {
    }
}
