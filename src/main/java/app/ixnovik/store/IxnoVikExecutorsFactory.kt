/*
 * Supplies the executor for the IxnoVik store: the bootstrap Noop command starts a five-second
 * timer whose end publishes Navigate, while a Dismiss intent cancels that timer and publishes
 * Navigate at once. The timer's Job is the only mutable state, and both the command path and the
 * intent path use it. On disposal the executor clears the deleted-by-user flag through the use
 * case and blocks until that call returns.
 */
package app.ixnovik.store

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.shop.utils.startTimer
import store2.StoreExecutor
import deleteaccount.SetAccountDeletedUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import ru.caldefen.domain.feature.ixnovik.store.IxnoVikStore

internal class IxnoVikExecutorsFactory(
    private val setAccountDeletedByUserUseCase: SetAccountDeletedUseCase,
    private val dispatchersProvider: AppDispatchers
    ) {

    /**
     * Returns a factory lambda rather than an executor, so each call of it yields a new executor
     * with its own job; the inner executor class reads setAccountDeletedByUserUseCase from this
     * factory.
     */
    fun createExecutors(): () -> StoreExecutor<
            IxnoVikStore.Intent2,
            IxnoVikStore.Command,
            IxnoVikStore.State,
            IxnoVikStore.Empty,
            IxnoVikStore.Label
            > {
        return {
            IxnoVikExecutor(
                dispatchersProvider = dispatchersProvider
            )
        }
    }

    private inner class IxnoVikExecutor(
        dispatchersProvider: AppDispatchers
    ) : SuspendDelegationExecutor<
            IxnoVikStore.Intent2,
            IxnoVikStore.Command,
            IxnoVikStore.State,
            IxnoVikStore.Empty,
            IxnoVikStore.Label
            >(
        dispatchersProvider = dispatchersProvider
    ) {
        // Holds the pending timer so Dismiss can cancel it, and stays null until the Noop command
        // arrives.
        private var job: Job? = null

        // Started once from the bootstrap command; after a 5 s timer the navigate label is
        // published.
        private suspend fun startInitJob() {
            job = scope.startTimer(
                delayMillis = 5_000,
                onFinish = { publishAccountDeleted() }
            )
        }

        private suspend fun publishAccountDeleted() {
            publish(
                IxnoVikStore.Label.Navigate
            )
        }

        override suspend fun handleIntent(
            intent: IxnoVikStore.Intent2,
            getState: () -> IxnoVikStore.State
        ) {
            when (intent) {
                // Confirm is accepted but publishes nothing and leaves the timer running.
                IxnoVikStore.Intent2.Confirm -> {
                    //do nothing
                }

                // Dismiss navigates at once without waiting for the timer, and cancels the
                // pending timer so Navigate is published only once.
                IxnoVikStore.Intent2.Dismiss -> {
                    job?.cancel()
                    publishAccountDeleted()
                }
            }
        }

        override suspend fun handleAction(
            action: IxnoVikStore.Command,
            getState: () -> IxnoVikStore.State
        ) {
            when(action) {
                IxnoVikStore.Command.Noop -> startInitJob()
            }
        }

        override fun dispose() {
            // Resets the "deleted by user" flag synchronously before the executor is disposed
            runBlocking {
                setAccountDeletedByUserUseCase(
                    SetAccountDeletedUseCase.Params(
                        isDeletedByUser = false
                    )
                )
            }
            job = null
            super.dispose()
        }
    }
}
