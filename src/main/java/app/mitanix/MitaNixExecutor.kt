/*
 * Turns dialog intents into labels without changing the state. Refresh and Dismiss each publish
 * Closed, and any other intent returns with no effect.
 */
package app.mitanix

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.mitanix.store.MitaNixDialogStore

class MitaNixExecutor(
    dispatchersProvider: AppDispatchers
) : SuspendDelegationExecutor<
        MitaNixDialogStore.Intent2,
        Unit,
        MitaNixDialogStore.State,
        MitaNixDialogStore.State,
        MitaNixDialogStore.Label,
        >(dispatchersProvider) {


    /**
     * The current state is never read here, so each intent leads to the same outcome whatever the
     * state is.
     */
    override suspend fun handleIntent(
        intent: MitaNixDialogStore.Intent2,
        getState: () -> MitaNixDialogStore.State
    ) {
        when (intent) {
            MitaNixDialogStore.Intent2.Refresh -> {
               publish(MitaNixDialogStore.Label.Closed)
            }
            MitaNixDialogStore.Intent2.Dismiss -> {
                publish(MitaNixDialogStore.Label.Closed)
            }
            else -> return
        }
    }

}
