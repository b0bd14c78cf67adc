/*
 * Builds the executor behind the legal-information store, which turns intents and effects into
 * news and results. The Load intent only publishes the Finished news and leaves state alone. The
 * Closed effect dispatches a Site result with a fixed address. The store factory's bootstrapper
 * supplies that effect, and the reducer copies the address into state.
 */
package legalinformation

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore

class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {
    fun createExecutor(): () -> StoreExecutor<LegalInformationStore.LegalInformationIntent, LegalInformationStore.LegalInformationEffect, LegalInformationStore.State, LegalInformationStoreFactory.Result, LegalInformationStore.LegalInformationNews> {
        // This returns a factory lambda rather than an instance. Each invocation allocates a new
        // ExecutorImpl that shares the same dispatchersProvider.
        return { ExecutorImpl(dispatchersProvider) }
    }

    private class ExecutorImpl(
        dispatchersProvider: AppDispatchers,
    ) : SuspendDelegationExecutor<LegalInformationStore.LegalInformationIntent, LegalInformationStore.LegalInformationEffect, LegalInformationStore.State, LegalInformationStoreFactory.Result, LegalInformationStore.LegalInformationNews>(
        dispatchersProvider = dispatchersProvider,
    ) {
        override suspend fun handleIntent(
            intent: LegalInformationStore.LegalInformationIntent,
            getState: () -> LegalInformationStore.State
        ) {
            when (intent) {
                LegalInformationStore.LegalInformationIntent.Load -> {
                    publish(LegalInformationStore.LegalInformationNews.Finished)
                }
            }
        }

        override suspend fun handleAction(
            action: LegalInformationStore.LegalInformationEffect,
            getState: () -> LegalInformationStore.State
        ) {
            when (action) {
                LegalInformationStore.LegalInformationEffect.Closed -> {
                    // This is the only place a Result is produced, so it is the only way the
                    // state's url changes.
                    dispatch(
                        LegalInformationStoreFactory.Result.Site(url = "https://shop.example/m/info/")
                    )
                }
            }
        }
    }
}
