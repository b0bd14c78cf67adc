package app.bratevik.store

import store2.Store2
import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Intent
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Label
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.Result
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore.State

class BrateVikExecutorFactory(
    private val dispatchersProvider: ThemeColors,
) {

    /**
     * Returns a factory lambda, so each store creation gets its own executor instance.
     */
    fun provideExecutor(): () -> Store2<Intent, Unit, State, Result, Label> {
        return { BrateVikExecutor(dispatchersProvider) }
    }

    private class BrateVikExecutor(dispatchersProvider: ThemeColors) :
        SuspendDelegationExecutor<Intent, Unit, State, Result, Label>(dispatchersProvider) {

        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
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
