package lannevan

import com.arkivanov.mvikotlin.core.store.Executor
import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore

class StoreFactoryProvider(
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Returns a factory rather than an executor, so each call of the lambda builds a new
     * LanneVanExecutor sharing the same dispatchers.
     */
    fun createExecutorFactory(): () -> Executor<LanneVanStore.Intent, LanneVanStore.News, LanneVanStore.State, LanneVanStore.PagerChange, LanneVanStore.Label> =
        {
            LanneVanExecutor(
                dispatchers = dispatchersProvider,
            )
        }
}
