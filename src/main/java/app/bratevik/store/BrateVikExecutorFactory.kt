package app.bratevik.store

import com.arkivanov.mvikotlin.core.store.Executor
import dispatchers.DispatchersProvider
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Intent
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Label
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Result
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.State

class BrateVikExecutorFactory(
    private val dispatchersProvider: DispatchersProvider,
) {

    /**
     * Returns a factory lambda, so each store creation gets its own executor instance.
     */
    fun provideExecutor(): () -> Executor<Intent, Unit, State, Result, Label> {
        return { BrateVikExecutor(dispatchersProvider) }
    }

    private class BrateVikExecutor(dispatchersProvider: DispatchersProvider) :
        SuspendDelegationExecutor<Intent, Unit, State, Result, Label>(dispatchersProvider) {

        override suspend fun executeIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                // Confirm only publishes Dismiss; it changes no state.
                Intent.Confirm -> {
                    dispatch(Label.Dismiss)
                }

                // Back publishes Refresh instead of Dismiss, leaving the dialog to the label's
                // consumer.
                Intent.Back -> {
                    dispatch(Label.Refresh)
                }
            }
        }
    }
}
