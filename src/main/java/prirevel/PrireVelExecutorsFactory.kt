/*
 * Supplies a lambda that builds an executor. The executor turns accept and dismiss intents into
 * one-off effects, leaves state untouched and ignores actions.
 */
package prirevel

import app.dispatchers2.AppDispatchers
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore.Intent
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore.Effect
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore.Empty
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore.Init
import ru.caldefen.domain.feature.prirevel.store.PrireVelStore.State
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor

class PrireVelExecutorsFactory(private val dispatchersProvider: AppDispatchers) {

    fun provideExecutor(): () -> StoreExecutor<Intent, Empty, State, Init, Effect> {
        // Each call of the returned lambda creates a new executor that shares the same dispatchers
        // provider.
        return { PrireVelExecutor(dispatchersProvider) }
    }

    private class PrireVelExecutor(dispatchersProvider: AppDispatchers) :
        SuspendDelegationExecutor<Intent, Empty, State, Init, Effect>(dispatchersProvider) {

        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                // Accept only publishes an effect to open a fixed site address; nothing is sent to
                // the reducer.
                Intent.Accept -> publish(Effect.OpenSite("https://retail.example/club/"))
                Intent.Dismiss -> publish(Effect.Close)
            }
        }

        /**
         * Empty actions carry nothing to handle, so this body stays empty.
         */
        override suspend fun handleAction(action: Empty, getState: () -> State) {
        }
    }
}
