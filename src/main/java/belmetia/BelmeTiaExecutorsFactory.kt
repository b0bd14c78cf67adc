/*
 * Turns each BelmeTiaStore action into labels for the store's consumer and never dispatches a new
 * state. A Close action publishes only Done, while a sort click publishes the chosen option and
 * then Done. The factory keeps the dispatchers and passes them to every executor it creates.
 */
package belmetia

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaStore
import catalog.sort.SortOption
import store2.StoreExecutor

internal class BelmeTiaExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a factory rather than one executor, so each store creation gets its own fresh
     * BelmeTiaExecutor.
     */
    fun createExecutors(): () -> StoreExecutor<
            BelmeTiaStore.Action,
            BelmeTiaStore.News,
            BelmeTiaStore.State,
            BelmeTiaStore.State,
            BelmeTiaStore.Label> = { BelmeTiaExecutor(dispatchersProvider) }

    class BelmeTiaExecutor(dispatchers: AppDispatchers) :
        SuspendDelegationExecutor<
                BelmeTiaStore.Action,
                BelmeTiaStore.News,
                BelmeTiaStore.State,
                BelmeTiaStore.State,
                BelmeTiaStore.Label>(dispatchers) {

        /**
         * SendResult is published before Done, so a listener that closes the dialog on Done has
         * already received the selected option.
         */
        private suspend fun onSortItemClicked(type: SortOption) {
            publish(BelmeTiaStore.Label.SendResult(type))
            publish(BelmeTiaStore.Label.Done)
        }

        override suspend fun handleIntent(
            intent: BelmeTiaStore.Action,
            getState: () -> BelmeTiaStore.State
        ) {
            // Neither branch reads getState, so the outcome depends only on the action.
            when (intent) {
                BelmeTiaStore.Action.Close -> {
                    publish(BelmeTiaStore.Label.Done)
                }

                is BelmeTiaStore.Action.OnSortItemClicked -> {
                    onSortItemClicked(type = intent.sort)
                }
            }
        }
    }
}
