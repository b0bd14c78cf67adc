/*
 * Builds the BrateVik store's executor, which turns each Action into a Label and never changes
 * state. The factory hands the store a constructor lambda rather than an instance. The executor
 * reads no state and sends no News, so the reducer gets nothing from it.
 */
package app.bratevik.store

import store2.StoreExecutor
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Action
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Label
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.News
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.State

class BrateVikExecutorFactory(
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * Each call of the returned lambda creates a new executor, and all of them share the same
     * dispatchers.
     */
    fun provideExecutor(): () -> StoreExecutor<Action, Unit, State, News, Label> {
        return { BrateVikExecutor(dispatchersProvider) }
    }

    private class BrateVikExecutor(dispatchersProvider: AppDispatchers) :
        SuspendDelegationExecutor<Action, Unit, State, News, Label>(dispatchersProvider) {

        override suspend fun handleIntent(intent: Action, getState: () -> State) {
            when (intent) {
                Action.Confirm -> {
                    publish(Label.Dismiss)
                }

                Action.Back -> {
                    publish(Label.Refresh)
                }
            }
        }
    }
}
