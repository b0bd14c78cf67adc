/*
 * Supplies the dialog store's executor: the store calls the returned lambda to obtain an
 * IntentExecutor, which turns the Close intent into a Dismissed label and changes no state.
 */
package shopdetails.dialog

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore.Intent2
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore.Label
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore.NoAction
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore.State

internal class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * A factory is returned rather than an instance, so each invocation builds a new executor that
     * shares only the dispatchers.
     */
    fun createExecutor(): () -> StoreExecutor<Intent2, Any, State, NoAction, Label> = { IntentExecutor(dispatchersProvider) }

    private class IntentExecutor(dispatchersProvider: AppDispatchers) :
        SuspendDelegationExecutor<Intent2, Any, State, NoAction, Label>(dispatchersProvider) {

        override suspend fun handleIntent(intent: Intent2, getState: () -> State) {
            when (intent) {
                // Close yields only a label, with no message for the reducer.
                Intent2.Close -> publish(Label.Dismissed)
            }
        }
    }
}
