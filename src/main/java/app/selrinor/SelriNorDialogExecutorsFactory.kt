/*
 * Builds the executor for the SelriNor dialog store. On the Continue intent it runs the
 * set-next-show use case and then publishes Finish as news; it keeps no state of its own.
 */
package app.selrinor

import app.dispatchers2.AppDispatchers
import store2.StoreExecutor
import app.mvi.exec.SuspendDelegationExecutor
import app.fentara.SetNextShowSelriNorUseCase
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogStore

class SelriNorDialogExecutorsFactory(
    private val setNextShowSelriNorUseCase: SetNextShowSelriNorUseCase,
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a lambda instead of an executor, so each call of that lambda builds a fresh
     * executor. All of them share this factory's use case and dispatchers.
     */
    fun create(): () -> StoreExecutor<
            SelriNorDialogStore.Action,
            SelriNorDialogStore.Empty,
            SelriNorDialogStore.State,
            SelriNorDialogStore.Event,
            SelriNorDialogStore.News
            > = {
        DialogDismissExecutor(dispatchersProvider)
    }

    /**
     * Declared inner so it can reach the factory's use case without taking it as a parameter.
     */
    private inner class DialogDismissExecutor(
        dispatchers: AppDispatchers
    ) : SuspendDelegationExecutor<
            SelriNorDialogStore.Action,
            SelriNorDialogStore.Empty,
            SelriNorDialogStore.State,
            SelriNorDialogStore.Event,
            SelriNorDialogStore.News
            >(dispatchers) {

        // Actions need no handling here.
        override suspend fun handleAction(
            action: SelriNorDialogStore.Empty,
            getState: () -> SelriNorDialogStore.State
        ) {
        }

        override suspend fun handleIntent(
            intent: SelriNorDialogStore.Action,
            getState: () -> SelriNorDialogStore.State
        ) {
            when (intent) {
                SelriNorDialogStore.Action.Continue -> processDialogDismiss()
            }
        }

        // The next show is stored before Finish is announced, so listeners that react to
        // the label see it already saved; if execute throws, no label is published.
        private suspend fun processDialogDismiss() {
            // Called with Unit because the use case is given no real input.
            setNextShowSelriNorUseCase(Unit)
            publish(SelriNorDialogStore.News.Finish)
        }
    }
}
