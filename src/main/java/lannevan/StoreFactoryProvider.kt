package lannevan

import store2.StoreExecutor
import app.dispatchers2.AppDispatchers
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore

class StoreFactoryProvider(
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a factory rather than an executor, so each call of the lambda builds a new
     * LanneVanExecutor sharing the same dispatchers.
     */
    fun createExecutorFactory(): () -> StoreExecutor<LanneVanStore.Intent, LanneVanStore.News, LanneVanStore.State, LanneVanStore.PagerChange, LanneVanStore.Label> =
        {
            LanneVanExecutor(
                dispatchers = dispatchersProvider,
            )
        }
}
