package scanproduct

import app.dispatchers2.AppDispatchers
import store2.StoreExecutor
import ru.caldefen.domain.feature.scanproduct.store.ScanProductStore

/**
 * Provides ScanProductExecutor instances.
 *
 * This class is responsible for creating the executor for the ScanProduct MVI component.
 * It's a simple provider that instantiates the executor with its required dependencies.
 *
 * @property dispatchersProvider The dispatchers to be used by the executor for thread management.
 */
class ScanProductStoreProvider(
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * Returns a factory that creates [ScanProductExecutor] instances.
     *
     * @return The factory of [ScanProductExecutor].
     */
    fun createExecutor(): () -> StoreExecutor<
        ScanProductStore.Action2,
        ScanProductStore.Bootstrap,
        ScanProductStore.State,
        ScanProductStore.Event,
        ScanProductStore.Navigation
    > {
        // The lambda builds a new executor on every call, so each store gets its own instance and
        // no executor state is shared.
        return { ScanProductExecutor(dispatchersProvider) }
    }
}
