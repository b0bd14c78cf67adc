/*
 * Supplies executors for the RenroNix dialog store. On the Start action an executor dispatches the
 * factory's args as InfoUpdated, which the reducer turns into the dialog's texts and image. Close
 * and Dismiss intents publish labels to whoever listens to the store. Because the executor is an
 * inner class, it reads args from the enclosing factory.
 */
package app.updateapplication

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogArgs
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore.Action
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore.Intent
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore.Label
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore.Msg
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore.State

class RenroNixDialogStoreFactory(
    private val dispatchersProvider: AppDispatchers,
    private val args: RenroNixDialogArgs,
) {

    /**
     * Each call of the returned lambda builds a new executor, and all of them share this factory's
     * dispatchers and args.
     */
    fun createExecutorFactory(): () -> StoreExecutor<
            Intent,
            Action,
            State,
            Msg,
            Label,
> = {
        RenroNixDialogExecutor(dispatchersProvider)
    }

    private inner class RenroNixDialogExecutor(
        dispatchersProvider: AppDispatchers,
    ) : SuspendDelegationExecutor<
            Intent,
            Action,
            State,
            Msg,
            Label,
>(dispatchersProvider) {

        override suspend fun handleIntent(
            intent: Intent,
            getState: () -> State,
        ) {
            // Close publishes Dismissed and Dismiss publishes Closed. Any other intent publishes
            // nothing.
            if (intent == Intent.Close) {
                publish(Label.Dismissed)
            }
            if (intent == Intent.Dismiss) {
                publish(Label.Closed)
            }
        }

        override suspend fun handleAction(
            action: Action,
            getState: () -> State,
        ) {
            // Every other action is ignored, so the dialog content is only filled in after Start.
            if (action == Action.Start) {
                dispatch(Msg.InfoUpdated(args))
            }
        }
    }

}
