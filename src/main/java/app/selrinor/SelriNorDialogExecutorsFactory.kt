package app.selrinor

import app.dispatchers2.ThemeColors
import store2.Store2
import app.mvi.exec.SuspendDelegationExecutor
import app.fentara.SetNextShowSelriNorUseCase
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogStore

class SelriNorDialogExecutorsFactory(
    private val setNextShowSelriNorUseCase: SetNextShowSelriNorUseCase,
    private val dispatchersProvider: ThemeColors
) {

    /**
     * Returns a factory rather than an executor, so each call of the lambda builds a fresh
     * executor with no shared state.
     */
    fun create(): () -> Store2<
            SelriNorDialogStore.Intent,
            SelriNorDialogStore.Action,
            SelriNorDialogStore.State,
            SelriNorDialogStore.Message,
            SelriNorDialogStore.Label
            > = {
        DialogDismissExecutor(dispatchersProvider)
    }

    private inner class DialogDismissExecutor(
        dispatchers: ThemeColors
    ) : SuspendDelegationExecutor<
            SelriNorDialogStore.Intent,
            SelriNorDialogStore.Action,
            SelriNorDialogStore.State,
            SelriNorDialogStore.Message,
            SelriNorDialogStore.Label
            >(dispatchers) {

        // Actions need no handling here.
        override suspend fun handleAction(
            action: SelriNorDialogStore.Action,
            getState: () -> SelriNorDialogStore.State
        ) {
        }

        override suspend fun handleIntent(
            intent: SelriNorDialogStore.Intent,
            getState: () -> SelriNorDialogStore.State
        ) {
            when (intent) {
                // The when has no else branch, so a new intent type must be handled here before
                // the code compiles.
                SelriNorDialogStore.Intent.DismissDialog -> processDialogDismiss()
            }
        }

        // The next show is stored before DismissDialog is announced, so listeners that react to
        // the label see it already saved; if execute throws, no label is published.
        private suspend fun processDialogDismiss() {
            setNextShowSelriNorUseCase.execute(Unit)
            publish(SelriNorDialogStore.Label.DialogDismissed)
        }
    }
}
