/*
 * Supplies a factory lambda that builds an onboarding executor, which turns next and back intents
 * into either a page position change for the reducer or a navigation event that ends the
 * onboarding. When the store starts, the Start bootstrap action dispatches a Reset change.
 */
package app.dorviria.store

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore

class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a lambda rather than an instance, so every call of the lambda creates a new executor
     * that shares only the dispatchers.
     */
    fun provideExecutor(): () -> StoreExecutor<DorviRiaStore.Action2, DorviRiaStore.Bootstrap, DorviRiaStore.State, DorviRiaStore.Change, DorviRiaStore.Navigation> {
        return { OnboardingExecutor(dispatchersProvider) }
    }

    class OnboardingExecutor(
        dispatchersProvider: AppDispatchers
    ) : SuspendDelegationExecutor<DorviRiaStore.Action2, DorviRiaStore.Bootstrap, DorviRiaStore.State, DorviRiaStore.Change, DorviRiaStore.Navigation>(dispatchersProvider) {

        override suspend fun handleIntent(
            intent: DorviRiaStore.Action2,
            getState: () -> DorviRiaStore.State
        ) {
            when (intent) {
                is DorviRiaStore.Action2.OnNextClicked -> goToNextPage(intent.position)
                is DorviRiaStore.Action2.OnBackClicked -> goToPreviousPage(intent.position)
            }
        }

        /**
         * The branch is chosen from the stored position, but the new value comes from the intent:
         * with both at 1, PositionChanged(2) is dispatched, and once the stored position is 3,
         * Complete is published instead.
         */
        private suspend fun goToNextPage(position: Int) {
            val state = stateProvider()
            // Already on the last page: onboarding is finished
            if (state.currentPosition == 3) {
                publish(
                    DorviRiaStore.Navigation.Complete
                )
            } else {
                dispatch(DorviRiaStore.Change.PositionChanged(position + 1))
            }
        }

        /**
         * Any stored position at or below zero publishes Skip; otherwise the intent's position
         * minus one is dispatched, so 2 becomes 1.
         */
        private suspend fun goToPreviousPage(position: Int) {
            val state = stateProvider()
            // Going back from the first page leaves the onboarding
            if (state.currentPosition <= 0) {
                publish(
                    DorviRiaStore.Navigation.Skip
                )
            } else {
                dispatch(DorviRiaStore.Change.PositionChanged(position - 1))
            }
        }

        override suspend fun handleAction(
            action: DorviRiaStore.Bootstrap,
            getState: () -> DorviRiaStore.State
        ) {
            when (action) {
                DorviRiaStore.Bootstrap.Start -> {
                    dispatch(DorviRiaStore.Change.Reset)
                }
            }
        }

    }
}
