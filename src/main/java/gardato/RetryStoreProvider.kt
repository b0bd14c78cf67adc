/*
 * Supplies executors for the retry store; each call of the returned lambda builds a new executor
 * on the given dispatchers. The executor turns Retry into the Succeeded label and Cancel into
 * Failed, without reading state or producing messages.
 */
package gardato

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.Idle
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.Intent2
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.Label
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.State
import store2.StoreExecutor

class RetryStoreProvider(
    private val dispatchersProvider: AppDispatchers
) {
    fun createExecutorFactory(): () -> StoreExecutor<Intent2, Nothing, State, Idle, Label> = {
        RetryIntentExecutor(dispatchersProvider)
    }

    private class RetryIntentExecutor(
        dispatchersProvider: AppDispatchers
    ) : SuspendDelegationExecutor<Intent2, Nothing, State, Idle, Label>(dispatchersProvider) {
        override suspend fun handleIntent(intent: Intent2, getState: () -> State) {
            // Any intent other than Retry or Cancel matches no branch and publishes nothing.
            when {
                intent == Intent2.Retry -> publish(Label.Succeeded)
                intent == Intent2.Cancel -> publish(Label.Failed)
            }
        }
    }
}
