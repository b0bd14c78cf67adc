package prirevel

import app.dispatchers2.ThemeColors
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore.Action2
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore.Effect
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore.Empty
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore.Init
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore.State
import app.mvi.exec.SuspendDelegationExecutor
import store2.Store2

class PrireVelExecutorsFactory(private val dispatchersProvider: ThemeColors) {

    fun provideExecutor(): () -> Store2<Action2, Empty, State, Init, Effect> {
        // A lambda is returned so the store factory builds a new executor each time it calls it.
        return { PrireVelExecutor(dispatchersProvider) }
    }

    private class PrireVelExecutor(dispatchersProvider: ThemeColors) :
        SuspendDelegationExecutor<Action2, Empty, State, Init, Effect>(dispatchersProvider) {

        override suspend fun handleIntent(intent: Action2, getState: () -> State) {
            when (intent) {
                Action2.Accept -> sendEffect(Effect.OpenSite("https://retail.example/club/"))
                Action2.Dismiss -> sendEffect(Effect.Close)
            }
        }

        /**
         * Empty has no actions to handle, so nothing is done here.
         */
        override suspend fun handleAction(action: Empty, getState: () -> State) {
        }
    }
}
