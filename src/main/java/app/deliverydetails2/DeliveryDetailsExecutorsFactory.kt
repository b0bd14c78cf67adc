/*
 * Supplies the delivery-details store with its executor, which depends only on the dispatcher
 * provider passed in. The executor turns a Refresh intent into a Navigate label for observers and
 * changes no state. It turns the Noop command, which the store creator queues at bootstrap, into a
 * Site result that the reducer writes into the state's url.
 */
package app.deliverydetails2

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import ru.caldefen.domain.feature.deliverydetails.store.DeliveryDetailsStore

class DeliveryDetailsExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a lambda rather than an executor, so each invocation builds a new executor instance.
     */
    fun createExecutors(): () -> StoreExecutor<DeliveryDetailsStore.Intent2, DeliveryDetailsStore.Command, DeliveryDetailsStore.State,
            DeliveryDetailsStoreCreator.Result, DeliveryDetailsStore.Label> = {
        DeliveryDetailsExecutor(dispatchersProvider)
    }

    companion object {
    }

    class DeliveryDetailsExecutor(dispatchersProvider: AppDispatchers) :
        SuspendDelegationExecutor<DeliveryDetailsStore.Intent2, DeliveryDetailsStore.Command, DeliveryDetailsStore.State,
                DeliveryDetailsStoreCreator.Result, DeliveryDetailsStore.Label>(dispatchersProvider) {

        override suspend fun handleIntent(intent: DeliveryDetailsStore.Intent2, getState: () -> DeliveryDetailsStore.State) {
            when (intent) {
                DeliveryDetailsStore.Intent2.Refresh -> publish(DeliveryDetailsStore.Label.Navigate)
            }
        }

        override suspend fun handleAction(action: DeliveryDetailsStore.Command, getState: () -> DeliveryDetailsStore.State) {
            when (action) {
                // The URL is a constant, so every Noop dispatches an identical Site result.
                DeliveryDetailsStore.Command.Noop -> dispatch(DeliveryDetailsStoreCreator.Result.Site("https://store.example/m/shipping/"))
            }
        }
    }
}
